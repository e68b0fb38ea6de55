// Stands in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	String getName();

	boolean hasPermission(String name);

	Server getServer();

	Location getLocation();

	PlayerInventory getInventory();

	InventoryView openInventory(Inventory inventory);

	void playSound(Location location, Sound sound, float volume, float pitch);
}
