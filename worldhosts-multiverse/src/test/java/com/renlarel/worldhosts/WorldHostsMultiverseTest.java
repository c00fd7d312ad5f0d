/*
 * Checks that a player who joins through a world's host ends at the spawn Multiverse-Core holds
 * for that world, not at its default spawn.
 */
package com.renlarel.worldhosts;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WorldHostsMultiverseTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void joinEndsAtMultiverseSpawn() throws Exception {
		// The file goes in the data folder that JavaPlugin.init builds from the plugins folder and
		// the plug-in's name.
		Files.writeString(new File(folder.newFolder("WorldHosts"), "worlds.yml").toPath(), "lobby: [lobby.example]");
		Server server = new Server("world", "lobby");
		server.getPluginManager().loadPlugins(folder.getRoot());
		server.dispatchCommand(server.console, "mvsetspawn lobby 5 70 -3");
		assertEquals("lobby 5.0,70.0,-3.0", server.join("alice", "lobby.example:25565", "world").getLocation().toString());
	}
}
