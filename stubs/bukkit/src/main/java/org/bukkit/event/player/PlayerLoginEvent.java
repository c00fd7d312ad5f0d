// Stand-in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {

	private final String hostname;

	/**
	 * Bukkit's also takes the player's address.
	 */
	public PlayerLoginEvent(Player player, String hostname) {
		super(player);
		this.hostname = hostname;
	}

	public String getHostname() {
		return hostname;
	}
}
