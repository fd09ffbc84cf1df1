// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
	public Path dataFolder;
	FileConfiguration config;
	public void onEnable(){}
	public boolean onCommand(CommandSender sender,Command command,String label,String[] args){return false;}
	public FileConfiguration getConfig(){if(config==null)reloadConfig();return config;}
	/**
	 * Unlike Bukkit, defaults from the jar's config.yml are not applied; no file means empty.
	 */
	public void reloadConfig(){Path file=dataFolder.resolve("config.yml");try{config=new FileConfiguration(Files.exists(file)?new Yaml().load(Files.readString(file)):null);}catch(IOException e){throw new UncheckedIOException(e);}}
	public void saveConfig(){try{Files.createDirectories(dataFolder);Files.writeString(dataFolder.resolve("config.yml"),new Yaml().dumpAsMap(getConfig().values));}catch(IOException e){throw new UncheckedIOException(e);}}
}
