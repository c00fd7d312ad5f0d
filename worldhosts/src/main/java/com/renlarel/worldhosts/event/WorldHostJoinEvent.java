/*
 * Bukkit event carrying a player, the world picked from their connection host, and the location
 * they will be sent to. Listeners may replace that location with setSpawn.
 */
package com.renlarel.worldhosts.event;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class WorldHostJoinEvent extends Event {

	private Player player;
	private World world;
	private Location spawn;
	
	/**
	 * Bukkit finds listeners through the static getHandlerList, so it and getHandlers return this
	 * one shared list.
	 */
	private static final HandlerList handlerList = new HandlerList();
	
	public WorldHostJoinEvent(Player player, World world, Location spawn) {
		this.player = player;
		this.world = world;
		this.spawn = spawn;
	}

	public Player getPlayer() {
		return player;
	}

	public World getWorld() {
		return world;
	}

	public Location getSpawn() {
		return spawn;
	}
	
	public void setSpawn(Location location) {
		this.spawn = location;
	}
	
	public static HandlerList getHandlerList() {
		return handlerList;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlerList;
	}
}
