/*
 * Cancels interactions with potions, experience bottles, ender pearls, TNT, TNT minecarts and
 * minecarts while TPS.getTPS() reports below 11, and tells the player the item is blocked for now.
 * Any other item passes untouched, as does every interaction at a reading of 11 or above. Only the
 * first matching type acts, though each branch does the same thing.
 */
package spigot.wechselgeld.system.listener;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

import spigot.wechselgeld.system.main.Main;
import spigot.wechselgeld.system.methoden.TPS;

public class ItemListener implements Listener {
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		// The value is read once per interaction event. A reading of 10.9 blocks the listed items,
		// while 11.0 lets them through.
		if (TPS.getTPS() < 11) {
			// interactions without an item throw here and are ignored
			try {
				Player p = e.getPlayer();
				// getItem() is called again for each comparison, and each matching branch cancels
				// the event before messaging the player.
				if (e.getItem().getType() == Material.POTION) {
					e.setCancelled(true);
					p.sendMessage(Main.Prefix + "§7With this item you are §cnot allowed §7to interact at the moment.");
				} else if (e.getItem().getType() == Material.EXP_BOTTLE) {
					e.setCancelled(true);
					p.sendMessage(Main.Prefix + "§7With this item you are §cnot allowed §7to interact at the moment.");
				} else if (e.getItem().getType() == Material.ENDER_PEARL) {
					e.setCancelled(true);
					p.sendMessage(Main.Prefix + "§7With this item you are §cnot allowed §7to interact at the moment.");
				} else if (e.getItem().getType() == Material.TNT) {
					e.setCancelled(true);
					p.sendMessage(Main.Prefix + "§7With this item you are §cnot allowed §7to interact at the moment.");
				} else if (e.getItem().getType() == Material.EXPLOSIVE_MINECART) {
					e.setCancelled(true);
					p.sendMessage(Main.Prefix + "§7With this item you are §cnot allowed §7to interact at the moment.");
				} else if (e.getItem().getType() == Material.MINECART) {
					e.setCancelled(true);
					p.sendMessage(Main.Prefix + "§7With this item you are §cnot allowed §7to interact at the moment.");
				}
			} catch (Exception e1) {
			}
		}
	}
}
