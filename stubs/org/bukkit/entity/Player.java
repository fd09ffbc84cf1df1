// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;

public class Player extends org.bukkit.command.CommandSender{
	String customName;
	public Player(String name){super(name);}
	/**
	 * Unlike Bukkit, permission here means only being an operator.
	 */
	@Override public boolean hasPermission(String permission){return Bukkit.operators.contains(getName());}
	public String getCustomName(){return customName;}
	public void setCustomName(String customName){this.customName=customName;}
}
