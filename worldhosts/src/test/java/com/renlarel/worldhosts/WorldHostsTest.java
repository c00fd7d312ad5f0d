/*
 * Tests the WorldHosts plug-in on the console server: where a join ends for each kind of host,
 * that a block break between login and join leaves the player where she was, and what the
 * worldhosts command prints to an operator and to a non-operator.
 */
package com.renlarel.worldhosts;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WorldHostsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;

	@Before
	public void start() throws Exception {
		// end names a world that the server below does not create, and only the nether host
		// carries its own port.
		Files.writeString(new File(folder.newFolder("WorldHosts"), "worlds.yml").toPath(),
				"world: [main.example]\nlobby: [lobby.example]\nworld_nether: ['nether.example:25566']\nend: [end.example]");
		server = new Server("world", "world_nether", "lobby");
		server.getPluginManager().loadPlugins(folder.getRoot());
	}

	private String join(String hostname, String world) {
		return server.join("alice", hostname, world).getLocation().toString();
	}

	@Test
	public void joinEndsAtHostsWorld() {
		assertEquals("lobby 0.0,64.0,0.0", join("lobby.example:25565", "world"));
		assertEquals("world_nether 0.0,64.0,0.0", join("nether.example:25566", "lobby"));
		// A host in no list still takes her from lobby to world.
		assertEquals("world 0.0,64.0,0.0", join("other.example:25565", "lobby"));
	}

	@Test
	public void noTeleportWithinIgnoredPairOrToMissingWorld() {
		// main.example maps to world, yet she stays in world_nether; the test's name calls these
		// two an ignored pair.
		assertEquals("world_nether 0.0,64.0,0.0", join("main.example:25565", "world_nether"));
		// end.example maps to end, which the server lacks, so she stays in lobby.
		assertEquals("lobby 0.0,64.0,0.0", join("end.example:25565", "lobby"));
	}

	@Test
	public void blockBreakDropsDestination() {
		Player alice = server.getPlayer("alice");
		alice.teleport(server.getWorld("world").getSpawnLocation());
		PluginManager events = server.getPluginManager();
		// The events are called by hand so that the block break falls between login and join;
		// Server.join alone would send her to lobby.
		events.callEvent(new PlayerLoginEvent(alice, "lobby.example:25565"));
		events.callEvent(new BlockBreakEvent(alice));
		events.callEvent(new PlayerJoinEvent(alice));
		// Runs every task that falls due within 20 ticks, as Server.join does.
		server.getScheduler().tick(20);
		assertEquals("world 0.0,64.0,0.0", alice.getLocation().toString());
	}

	@Test
	public void commandListsHostsToOpOnly() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		server.getPlayer("op").setOp(true);
		server.dispatchCommand(server.getPlayer("op"), "worldhosts");
		server.dispatchCommand(server.getPlayer("bob"), "worldhosts");
		System.setOut(stdout);
		// Sorting the printed lines keeps the check free of their print order; the listing shows
		// port 25565 for hosts written without one.
		assertEquals(List.of("[bob] /worldhosts", "[op] end.example:25565 | end", "[op] lobby.example:25565 | lobby",
				"[op] nether.example:25566 | world_nether"), out.toString().lines().sorted().toList());
	}
}
