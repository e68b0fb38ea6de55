// Stands in for Bukkit's Material.
package org.bukkit;

public enum Material {
	POTION, EXP_BOTTLE, ENDER_PEARL, TNT, EXPLOSIVE_MINECART, MINECART, STONE
}
