// Stand-in for Bukkit's Projectile.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Projectile extends Entity {
	private Entity shooter;
	/**
	 * In this stub the velocity starts at zero and never moves the projectile.
	 */
	private Vector velocity = new Vector(0, 0, 0);

	public Entity getShooter() { return shooter; }

	public void setShooter(Entity shooter) { this.shooter = shooter; }

	public Vector getVelocity() { return velocity; }

	public void setVelocity(Vector velocity) { this.velocity = velocity; }
}
