/*
 * Throttles world activity as the value from TPS.getTPS() falls, with a separate threshold for
 * each event. Explosions stop below 14, item drops and the listed mob spawns stop below 10, and
 * logins are refused below 8. Each handler reads the value afresh when its event fires. At a
 * reading of 9, drops, listed spawns and explosions are all cancelled but logins still succeed. At
 * 7, logins are refused too.
 */
package spigot.wechselgeld.system.listener;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerLoginEvent;

import spigot.wechselgeld.system.main.Main;
import spigot.wechselgeld.system.methoden.TPS;

public class TPSListener implements Listener {
	
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent e) {
		if (TPS.getTPS() < 10) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Main.Prefix + "You can §cnot drop §7this item because the server is too busy.");
		}
	}
	
	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent e) {
		// Only these five spawn reasons are throttled. Spawns with any other reason are never
		// cancelled by this handler.
		if (e.getSpawnReason().equals(SpawnReason.NATURAL) || e.getSpawnReason().equals(SpawnReason.SPAWNER) || e.getSpawnReason().equals(SpawnReason.REINFORCEMENTS) || e.getSpawnReason().equals(SpawnReason.VILLAGE_INVASION) || e.getSpawnReason().equals(SpawnReason.SLIME_SPLIT)) {
			if (TPS.getTPS() < 10) {
				e.setCancelled(true);
			}

		}
	}
	
	@EventHandler
	public void onEntityExplode(EntityExplodeEvent e) {
		if (TPS.getTPS() < 14) {
			// The broadcast goes to every online player for each cancelled explosion, so a burst
			// of explosions sends one message per explosion.
			Bukkit.broadcastMessage(Main.Prefix + "§7As server §cperformance drops§7, explosions have been disabled.");
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e) {
		if (TPS.getTPS() < 8) {
			// The broadcast is sent before the login is refused. The player's name comes straight
			// from the login event.
			Bukkit.broadcastMessage(Main.Prefix + "§6" + e.getPlayer().getName() + "§7tried to join the server. However, since the server performance is very low, this was prevented.");
			// The refusal uses the KICK_FULL result, and the second string is the kick message
			// shown to the joining player.
			e.disallow(PlayerLoginEvent.Result.KICK_FULL, "§cAntiLag \n\n§7The network is currently overloaded. \n§7Please try again later.");
		}
	}
	
}
