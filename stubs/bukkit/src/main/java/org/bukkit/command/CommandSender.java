// Stand-in for Bukkit's CommandSender; by default the console's, which holds every permission.
package org.bukkit.command;

public interface CommandSender {

	default boolean hasPermission(String permission) {
		return true;
	}

	default void sendMessage(String message) {
		System.out.println(message);
	}
}
