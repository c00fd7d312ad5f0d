/*
 * Sends each joining player to a world chosen from the host address they connected with. onEnable
 * fills forcedHosts from worlds.yml and worldChanges from ignored-changes.txt. At login the target
 * world is stored in playersToGo by UUID. At join that entry is removed and a WorldHostJoinEvent
 * is fired, which this plugin's own MONITOR handler turns into a teleport.
 */
package com.renlarel.worldhosts;

import com.renlarel.worldhosts.config.PluginFile;
import com.renlarel.worldhosts.event.WorldHostJoinEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldHosts extends JavaPlugin implements Listener {

	/**
	 * Keys are "host:port" and are compared exactly against the login hostname; values are world
	 * names.
	 */
	public HashMap<String, String> forcedHosts = new HashMap<>();
	public HashMap<UUID, String> playersToGo = new HashMap<>();
	HashSet<WorldChange> worldChanges = new HashSet<>();
	
	@Override
	public void onEnable() {
		PluginFile worlds = new PluginFile(this) {
			protected String getName() {
				return "worlds.yml";
			}
			
			protected String getDefaultContents() {
				return "#Replace with your ip address\nworld:\n  - 'mc-server.example'";
			}
		}.initialize();
		PluginFile config = new PluginFile(this) {
			protected String getName() {
				return "config.yml";
			}
			
			protected String getDefaultContents() {
				return "override-default-world: false";
			}
		}.initialize();
		
		for (String world : worlds.getConfig().getKeys(false)) {
			List<String> hosts = worlds.getConfig().getStringList(world);
			for (String host : hosts) {
				// Hosts listed under "world" (in any case) are skipped unless
				// override-default-world is true, since unmapped logins already target "world".
				if (world.equalsIgnoreCase("world") && !config.getConfig().getBoolean("override-default-world")) {
					continue;
				}
				// hosts without a port are keyed with the default port
				if (!host.contains(":")) {
					forcedHosts.put(host + ":25565", world);
				}
				else {
					forcedHosts.put(host, world);
				}
			}
		}
		
		String wc = new PluginFile(this) {
			
			@Override
			protected String getName() {
				return "ignored-changes.txt";
			}
			
			public String getDefaultContents() {
				return "world->world_nether\nworld->world_the_end";
			}
		}.getContents();
		
		for (String line : wc.split("\n")) {
			// "world->world_nether" gives the pair (world, world_nether). A line without "->" is
			// skipped, parts after the second are dropped, and names are not trimmed.
			String[] s = line.split("->");
			if (s.length < 2) {
				continue;
			}
			worldChanges.add(new WorldChange(s[0], s[1]));
		}
		
		this.getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
		forcedHosts.clear();
	}

	@EventHandler
	public void playerLoginEvent(PlayerLoginEvent event) {
		getLogger().info(event.getHostname());
		// A mapped host whose world is not loaded records nothing, so the join handler leaves that
		// player alone. Any unmapped host falls back to "world".
		if (forcedHosts.containsKey(event.getHostname())) {
			String world = forcedHosts.get(event.getHostname());
			World w = Bukkit.getWorld(world);
			if (w == null) {
				getLogger().info("Could not find world: " + world);
				return;
			} else {
				playersToGo.put(event.getPlayer().getUniqueId(), world);
			}
		} else {
			playersToGo.put(event.getPlayer().getUniqueId(), "world");
		}
	}
	
	@EventHandler(priority=EventPriority.LOWEST)
	public void playerJoinEvent(PlayerJoinEvent event) {
		
		if (playersToGo.containsKey(event.getPlayer().getUniqueId())) {
			if (event.getPlayer().isOp()) {
				event.getPlayer().sendMessage("Debug...");
			}
			
			String world = playersToGo.get(event.getPlayer().getUniqueId());
			World w = Bukkit.getWorld(world);
			if (w == null) {
				getLogger().info("Could not find world: " + world);
				return;
			} else {
				playersToGo.remove(event.getPlayer().getUniqueId());
				Bukkit.getPluginManager().callEvent(new WorldHostJoinEvent(event.getPlayer(), w, w.getSpawnLocation()));
			}
		}
	}
	
	/**
	 * MONITOR runs after every other listener of the event, and getSpawn is read only inside the
	 * delayed task, so a location set with setSpawn is the one used.
	 */
	@EventHandler(priority=EventPriority.MONITOR)
	public void worldHostJoin(final WorldHostJoinEvent event) {
		
		// No teleport happens when the player is already in the target world or when worldChanges
		// lists the pair of worlds.
		if (event.getPlayer().getWorld().getName().equalsIgnoreCase(event.getWorld().getName())) {
			return;
		}
		
		for (WorldChange change : this.worldChanges) {
			if (change.matches(event.getPlayer().getWorld(), event.getWorld())) {
				return;
			}
		}
		
		// The teleport runs two server ticks after the event instead of during the join.
		Bukkit.getScheduler().runTaskLater(this, new Runnable(){

			@Override
			public void run() {
				event.getPlayer().teleport(event.getSpawn());
			}
			
		}, 2L);
	}
	
	@EventHandler
	public void playerBreakBlock(BlockBreakEvent event) {
		if (playersToGo.containsKey(event.getPlayer().getUniqueId())) {
			playersToGo.remove(event.getPlayer().getUniqueId());
		}
	}
	
	/**
	 * Without worldhosts.admin this returns false, which makes Bukkit reply with the command's
	 * usage text. Otherwise it prints each forced host as "host:port | world".
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("worldhosts.admin")) {
			return false;
		}
		
		for (Map.Entry<String, String> entry : forcedHosts.entrySet()) {
			sender.sendMessage(entry.getKey() + " | " + entry.getValue());
		}
		
		return true;
	}
}
