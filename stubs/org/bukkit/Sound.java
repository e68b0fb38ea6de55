// Stands in for Bukkit's Sound.
package org.bukkit;

public enum Sound {
	BAT_DEATH, VILLAGER_NO
}
