// Stands in for Bukkit's Inventory.
package org.bukkit.inventory;

public interface Inventory {
	void clear();
}
