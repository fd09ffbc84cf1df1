// Stand-in for the Bukkit API: a plain sender is the console.
package org.bukkit.command;

public class CommandSender{
	final String name;
	public CommandSender(String name){this.name=name;}
	public String getName(){return name;}
	public boolean hasPermission(String permission){return true;}
	public void sendMessage(String message){System.out.println("["+name+"] "+message);}
}
