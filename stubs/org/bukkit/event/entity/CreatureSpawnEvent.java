// Stands in for Bukkit's CreatureSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {
	private final SpawnReason reason;

	/**
	 * This takes no creature, unlike Bukkit's version, which needs the spawned entity.
	 */
	public CreatureSpawnEvent(SpawnReason reason) {
		this.reason = reason;
	}

	public SpawnReason getSpawnReason() {
		return reason;
	}

	public enum SpawnReason {
		NATURAL, SPAWNER, REINFORCEMENTS, VILLAGE_INVASION, SLIME_SPLIT, BREEDING, SPAWNER_EGG
	}
}
