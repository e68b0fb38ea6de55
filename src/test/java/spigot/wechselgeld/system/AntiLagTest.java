/*
 * Drives the plug-in through a StandInServer with console lines and checks what it prints to
 * standard output, which goes into a buffer. Player permissions come as extra words after the name
 * in a join line. pace calls tick with sleeps between calls to set how fast the server seems to
 * run. The guard test must keep its steps in order, because each pace adds ticks to those before
 * it.
 */
package spigot.wechselgeld.system;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.*;

class AntiLagTest {
	
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private StandInServer server;
	
	@BeforeEach
	void enable() throws Exception {
		// The UTF-8 encoding here must match the decoding in run, because the plug-in's messages
		// contain the non-ASCII § sign.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		server = new StandInServer();
	}
	
	private String run(String... lines) throws Exception {
		// Emptying the buffer first means each assertion sees only the output of its own batch of
		// lines.
		printed.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return printed.toString("UTF-8");
	}
	
	private void pace(int tps, int ticks) throws InterruptedException {
		for (int i = 0; i < ticks; i++) {
			server.tick();
			// The sleep uses integer division: 12 gives 83 ms (about 12.05 ticks a second, not
			// counting tick time), 9 gives 111 ms and 6 gives 166 ms.
			Thread.sleep(1000 / tps);
		}
	}
	
	@Test
	void enableAndDisable() throws Exception {
		// The start message is printed while enable builds the server, before any reset, so it is
		// still in the buffer.
		assertTrue(printed.toString("UTF-8").contains("system §astarts"));
		// Four pieces mean three occurrences: one refusal for each of the three commands sent from
		// the console.
		assertEquals(4, run("gettps", "TRASH", "clear").split("§cplayer").length);
		assertTrue(run("stop").contains("§cshutting down"));
	}
	
	@Test
	void getTPS() throws Exception {
		run("join alice wntddev.tps", "join bob");
		pace(1000, 21);
		assertTrue(run("alice /gettps").endsWith("TPS is: §620.0\n"));
		assertTrue(run("alice /gettps now").endsWith("Use: /gettps\n"));
		assertTrue(run("bob /GetTPS").contains("§cno rights"));
	}
	
	@Test
	void trash() throws Exception {
		run("join alice wntddev.trash", "join bob");
		assertTrue(run("alice /trash").matches("(?s).*§asuccessfully opened.*\nalice sees .*trash can \\(54 slots\\)\n"));
		assertTrue(run("bob /trash").contains("§cno rights"));
	}
	
	@Test
	void clear() throws Exception {
		run("join alice wntddev.clear", "join bob", "alice give TNT", "bob give STONE");
		assertTrue(run("alice /clear", "alice inventory").endsWith("§ccleared§7.\nalice holds []\n"));
		assertTrue(run("alice /clear bob", "bob inventory").matches("\\[to alice\\].*of bob.*\n\\[to bob\\].*§ccleared§7.\nbob hears BAT_DEATH\nbob holds \\[\\]\n"));
		assertTrue(run("alice /clear carol").matches(".*§cnot online.*\nalice hears VILLAGER_NO\n"));
		assertTrue(run("bob /clear").matches(".*§cno rights.*\nbob hears VILLAGER_NO\n"));
	}
	
	@Test
	void guardsCloseAsTheServerSlows() throws Exception {
		String[] risky = { "alice use POTION", "alice use EXP_BOTTLE", "alice use ENDER_PEARL", "alice use TNT", "alice use EXPLOSIVE_MINECART", "alice use MINECART" };
		run("join alice wntddev.tps");
		// too few ticks to measure: the TPS reads 20 and all goes through
		pace(12, 100);
		assertEquals(7, run(risky).split("went through").length);
		// Five pieces mean four passes: the join line raises no printed event, and each of the
		// other four lines goes through.
		assertEquals(5, run("explode", "alice drop", "spawn NATURAL", "join bob", "bob drop").split("went through").length);
		
		pace(12, 1);
		assertTrue(run("explode", "alice use POTION").matches("\\[broadcast\\].*disabled.\nEntityExplodeEvent cancelled\nPlayerInteractEvent went through\n"));
		
		pace(9, 101);
		// Seven pieces mean all six risky uses now get a message and are then cancelled.
		assertEquals(7, run(risky).split("moment.\nPlayerInteractEvent cancelled").length);
		assertTrue(run("alice drop").endsWith("too busy.\nPlayerDropItemEvent cancelled\n"));
		assertEquals(6, run("spawn NATURAL", "spawn SPAWNER", "spawn REINFORCEMENTS", "spawn VILLAGE_INVASION", "spawn SLIME_SPLIT").split("cancelled").length);
		assertTrue(run("alice use STONE", "alice use", "spawn BREEDING", "join carol", "carol inventory").matches("(PlayerInteractEvent went through\n){2}CreatureSpawnEvent went through\ncarol holds \\[\\]\n"));
		
		pace(6, 101);
		// Sleeps of 166 ms allow at most about 6 ticks a second, so the pattern accepts a reading
		// that starts with 5 or 6.
		assertTrue(run("join dave", "alice /gettps").matches("\\[broadcast\\].*dave§7tried.*\ndave was refused: §cAntiLag \n\n§7The network(?s).*TPS is: §6[56]\\.\\d+\n"));
	}
}
