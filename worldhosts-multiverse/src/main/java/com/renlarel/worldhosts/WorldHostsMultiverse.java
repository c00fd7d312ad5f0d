/*
 * Bukkit plugin that, on each WorldHostJoinEvent, replaces the event's spawn with the spawn
 * location Multiverse-Core keeps for that event's world, and disables itself when Multiverse-Core
 * is not loaded.
 */
package com.renlarel.worldhosts;

import com.onarandombox.MultiverseCore.MultiverseCore;
import com.renlarel.worldhosts.event.WorldHostJoinEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldHostsMultiverse extends JavaPlugin implements Listener {
	MultiverseCore mv;
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		// Looked up by plugin name, then cast.
		mv = (MultiverseCore) getServer().getPluginManager().getPlugin("Multiverse-Core");
		if(mv == null) {
			getLogger().severe("Could not find multiverse! Disabling...");
			getServer().getPluginManager().disablePlugin(this);
		}
	}
	
	@EventHandler
	public void joinW(WorldHostJoinEvent event) {
		// Relies on mv being set in onEnable.
		event.setSpawn(mv.getMVWorldManager().getMVWorld(event.getWorld()).getSpawnLocation());
	}
}
