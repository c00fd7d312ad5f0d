// Stand-in for Bukkit's JavaPlugin, the base class of a plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private Map<String, Object> description;
	private File dataFolder;

	public final void init(Map<String, Object> description, File pluginsFolder) {
		this.description = description;
		this.dataFolder = new File(pluginsFolder, getName());
	}

	public String getName() {
		return (String) description.get("name");
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		// Bukkit's plug-in logger also puts the plug-in's prefix or name before each message.
		return Logger.getLogger(getName());
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/**
	 * The command that plugin.yml declares, or null.
	 */
	public Command getCommand(String name) {
		Map<?, ?> commands = (Map<?, ?>) description.getOrDefault("commands", Map.of());
		// Looks up the exact name, whereas Bukkit lowercases it first.
		Map<?, ?> command = (Map<?, ?>) commands.get(name);
		return command == null ? null : new Command((String) command.get("usage"));
	}
}
