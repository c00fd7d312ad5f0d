// Stand-in for a Bukkit server; its main is the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public final CommandSender console = new CommandSender() {
	};

	public Server(String... worldNames) {
		for (String name : worldNames) {
			worlds.put(name, new World(name));
		}
		// A new server replaces the last one, whereas Bukkit refuses to set its server twice.
		Bukkit.server = this;
	}

	/**
	 * The console: the arguments name the worlds.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		server.pluginManager.loadPlugins(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !(line = line.trim()).equals("stop")) {
			String[] words = line.split(" +");
			if (words[0].equals("op")) {
				server.getPlayer(words[1]).setOp(true);
			} else if (words[0].equals("join")) {
				System.out.println(words[1] + " is at " + server.join(words[1], words[2], words[3]).getLocation());
			} else if (words[0].equals("sudo")) {
				server.dispatchCommand(server.getPlayer(words[1]), line.split(" +", 3)[2]);
			} else {
				server.dispatchCommand(server.console, line);
			}
		}
		server.pluginManager.disablePlugins();
	}

	/**
	 * The player, at the world's spawn, connects through the hostname.
	 */
	public Player join(String name, String hostname, String world) {
		Player player = getPlayer(name);
		player.teleport(getWorld(world).getSpawnLocation());
		pluginManager.callEvent(new PlayerLoginEvent(player, hostname));
		pluginManager.callEvent(new PlayerJoinEvent(player));
		scheduler.tick(20);
		return player;
	}

	/**
	 * Runs the command line with the plug-in that declares its first word.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" +");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(command.getUsage().replace("<command>", words[0]));
				}
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Player getPlayer(String name) {
		// Makes a player for any new name, whereas Bukkit's getPlayer gives null for a player who
		// is not online.
		return players.computeIfAbsent(name, Player::new);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
