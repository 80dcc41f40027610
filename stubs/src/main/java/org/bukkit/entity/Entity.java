// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private Location location;
	private Entity passenger;

	public Location getLocation() { return location; }

	public World getWorld() { return location.getWorld(); }

	/**
	 * Only stores the location in this stub: no teleport event and no boolean result as in Bukkit.
	 */
	public void teleport(Location location) { this.location = location; }

	public Entity getPassenger() { return passenger; }

	public void setPassenger(Entity passenger) { this.passenger = passenger; }

	public void remove() { getWorld().getEntities().remove(this); }

	@Override
	public String toString() { return getClass().getSimpleName(); }
}
