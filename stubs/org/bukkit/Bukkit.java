// Stand-in for the Bukkit server and its console.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit{
	public static class PluginManager{
		final List<Listener> listeners=new ArrayList<>();
		public void registerEvents(Listener listener,JavaPlugin plugin){listeners.add(listener);}
		public void callEvent(Object event)throws Exception{for(var l:listeners)for(var m:l.getClass().getMethods())if(m.isAnnotationPresent(EventHandler.class)&&m.getParameterTypes()[0].isInstance(event))m.invoke(l,event);}
	}
	static PluginManager pluginManager;
	static Map<String,Player> players;
	public static Set<String> operators;
	public static PluginManager getPluginManager(){return pluginManager;}
	public static Collection<Player> getOnlinePlayers(){return players.values();}

	/**
	 * Real Bukkit has no main; this one enables the plugin named by plugin.yml, then reads stdin
	 * lines of sender and word, handling join, op and list itself and passing listed commands to
	 * onCommand.
	 */
	public static void main(String[] args)throws Exception{
		pluginManager=new PluginManager();players=new LinkedHashMap<>();operators=new HashSet<>();
		Map<String,Object> description=new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin=(JavaPlugin)Class.forName((String)description.get("main")).getConstructor().newInstance();
		plugin.dataFolder=Path.of("plugins",(String)description.get("name"));
		plugin.onEnable();
		CommandSender console=new CommandSender("CONSOLE");
		Scanner in=new Scanner(System.in);
		while (in.hasNextLine()){
			String[] w=in.nextLine().split(" ");
			CommandSender sender=w[0].equals("console")?console:players.get(w[0]);
			if (w[1].equals("join")){Player p=new Player(w[0]);players.put(w[0],p);pluginManager.callEvent(new PlayerJoinEvent(p));}
			else if (sender==console&&w[1].equals("op"))operators.add(w[2]);
			else if (sender==console&&w[1].equals("list"))for(Player p:players.values())System.out.println(p.getName()+" = "+p.getCustomName());
			else if (((Map<?,?>)description.get("commands")).containsKey(w[1]))plugin.onCommand(sender,new Command(w[1]),w[1],Arrays.copyOfRange(w,2,w.length));
			else System.out.println("Unknown command: "+w[1]);
		}
	}
}
