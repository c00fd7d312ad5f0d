// Stand-in for the Multiverse-Core plug-in: keeps a spawn for each world, set by mvsetspawn.
package com.onarandombox.MultiverseCore;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class MultiverseCore extends JavaPlugin {

	public interface MultiverseWorld {
		Location getSpawnLocation();
	}

	private final Map<String, Location> spawns = new HashMap<>();

	public MultiverseCore getMVWorldManager() {
		// Returns the plug-in itself, whereas Multiverse-Core returns a separate world manager.
		return this;
	}

	public MultiverseWorld getMVWorld(World world) {
		return () -> spawns.getOrDefault(world.getName(), world.getSpawnLocation());
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		World world = args.length == 4 ? Bukkit.getWorld(args[0]) : null;
		if (world == null) {
			return false;
		}
		spawns.put(world.getName(), new Location(world, Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3])));
		return true;
	}
}
