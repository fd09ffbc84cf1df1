/*
 * Bukkit plugin that lets a sender holding the nick permission set or reset an online player's
 * custom name, with every reply text read from the plugin config. On enable it first seeds any
 * missing message keys with defaults, then registers itself as the join listener. A joining player
 * without a custom name gets their login name as one, the same value the "none" argument restores.
 */
package fr.fenvelix.pq_customName;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	@Override
	public void onEnable() {
		// false skips reloadConfig, so the config already loaded by the plugin is used.
		config_load_create(false);
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	

//-----------CONFIG------------
	public void config_load_create(boolean reload){
		if (reload){
			reloadConfig();
		}
		// Counts keys that received defaults; the file is saved only when at least one was
		// missing.
		int edited=0;
				edited+=test_or_set_config("lang.nick.edited","§2Pseudo de <player> modifié en ",0,false, 1);
				edited+=test_or_set_config("lang.nick.player_notif","§2Votre nouveau pseudo est ",0,false, 1);				
				edited+=test_or_set_config("lang.nick.unfound","§4Joueur non trouvé",0,false,1);
				edited+=test_or_set_config("lang.nick.nomany","§4arguments manquants : Pseudo ET CustomName/none",0,false,1);
				edited+=test_or_set_config("lang.nick.noaccess","§4Vous n'avez pas acces à cette commande",0,false,1);
				edited+=test_or_set_config("lang.nick.originame","§2Retour au pseudo d'origine",0,false,1);

		if (edited>0){saveConfig(); System.out.print("[pq_custonName] yml edited");}
	}
    // Sets a default value when the key is missing (typevalue: 1 = string, 2 = int, 3 = boolean); returns 1 if set
    public int test_or_set_config(String name,String dvs,int dvi, boolean dvb, int typevalue){
    	// A key present with any value, even of another type, is kept as is; otherwise typevalue
    	// picks which default is stored, and any value outside 1 to 3 stores "error".
    	if (getConfig().get(name)==null){
    		getConfig().set(name, (typevalue==1)?dvs:(typevalue==2)?dvi:(typevalue==3)?dvb:"error");
    		return 1;
    	}
    	return 0;
    }


//-----------COMMANDES------------
    public boolean onCommand(CommandSender sender,Command commande,String label, String[] args){
    	if (commande.getName().equals("pq_customName")){
    		sender.sendMessage("Commandes privé: nick*");
    	} else if (commande.getName().equals("nick")){
    		if (sender.hasPermission("nick")){
	    		// Both a player name and a new name are required; further arguments are ignored.
	    		if (args.length>1){
	    			// true once an online player with the given name has been found
	    			boolean found=false;
	    			for (Player p : Bukkit.getOnlinePlayers()) {
	    				// The match is case-sensitive, and the loop keeps scanning after a match.
	    				if (p.getName().equals(args[0])){
	    					switch (args[1]){
	    					case "none":
	    						p.setCustomName(p.getName());
	    						sender.sendMessage(getConfig().getString("lang.nick.originame"));
	    						// Skips the notice when senders rename themselves.
	    						if (!p.getName().equals(sender.getName())){
	    							p.sendMessage(getConfig().getString("lang.nick.player_notif")+p.getCustomName());
	    						}
	    						break;
	    					default:
	    						p.setCustomName(args[1]);
	    						// Only the first <player> is replaced: player Steve renamed Max
	    						// yields "Pseudo de Steve modifié en Max".
	    						sender.sendMessage(getConfig().getString("lang.nick.edited").replaceFirst("<player>", p.getName())+args[1]);
	    						if (!p.getName().equals(sender.getName())){
	    							p.sendMessage(getConfig().getString("lang.nick.player_notif")+p.getCustomName());
	    						}
	    					}
	    					found=true;
	    				}
	    			}
	    			if (!found){
	    				sender.sendMessage(getConfig().getString("lang.nick.unfound"));
	    			}
	    		} else {
	    			sender.sendMessage(getConfig().getString("lang.nick.nomany"));
	    		}
	    	} else {
	    		sender.sendMessage(getConfig().getString("lang.nick.noaccess"));
	    	}
    	}
    	// Returning true keeps Bukkit from showing the command's usage text.
    	return true;
    }

//-----------EVENT------------

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
    	// Only an unset name is filled, so an existing custom name is kept.
    	if (event.getPlayer().getCustomName()==null){
    		event.getPlayer().setCustomName(event.getPlayer().getName());
    	}
    }
}
