/*
 * Holds an unordered pair of world names. matches is true when each of two worlds has one of those
 * names, ignoring case.
 */
package com.renlarel.worldhosts;

import org.bukkit.World;

public class WorldChange {

	String world1, world2;
	
	public WorldChange(String world1, String world2) {
		this.world1 = world1;
		this.world2 = world2;
	}

	public boolean matches(World w1, World w2) {
		if (!w1.getName().equalsIgnoreCase(world1) && !w1.getName().equalsIgnoreCase(world2)) {
			return false;
		}
		
		if (!w2.getName().equalsIgnoreCase(world1) && !w2.getName().equalsIgnoreCase(world2)) {
			return false;
		}
		
		return true;
	}
}
