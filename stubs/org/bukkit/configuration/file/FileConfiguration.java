// Stand-in for the Bukkit API: a whole dotted path is one key.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration{
	public final Map<String,Object> values;
	public FileConfiguration(Map<String,Object> values){this.values=values==null?new LinkedHashMap<>():values;}
	public Object get(String path){return values.get(path);}
	public void set(String path,Object value){values.put(path,value);}
	public String getString(String path){return (String)get(path);}
}
