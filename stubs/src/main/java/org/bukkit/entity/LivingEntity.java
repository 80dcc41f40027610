// Stand-in for Bukkit's LivingEntity.
package org.bukkit.entity;

public class LivingEntity extends Entity {
	private Entity leashHolder;

	public Entity getLeashHolder() { return leashHolder; }

	/**
	 * In this stub there is no check and no boolean result, unlike Bukkit.
	 */
	public void setLeashHolder(Entity holder) { leashHolder = holder; }
}
