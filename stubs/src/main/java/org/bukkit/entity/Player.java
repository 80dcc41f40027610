// Stand-in for Bukkit's Player; its public fields are the host's.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.attribute.*;
import org.bukkit.block.Block;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends HumanEntity {
	private final PlayerInventory inventory = new PlayerInventory();
	private final AttributeInstance attackSpeed = new AttributeInstance(4);
	public int foodLevel = 20;
	public float saturation = 5;
	public boolean blocking;
	public final List<String> messages = new ArrayList<>();

	public PlayerInventory getInventory() { return inventory; }

	public Location getEyeLocation() {
		Location feet = getLocation();
		return new Location(feet.getWorld(), feet.x, feet.y + 1.62, feet.z, feet.yaw, feet.pitch);
	}

	public List<Block> getLineOfSight(Set<Material> transparent, int maxDistance) {
		Location eye = getEyeLocation();
		Vector look = eye.getDirection();
		List<Block> blocks = new ArrayList<>();
		Set<Material> see = transparent == null ? EnumSet.of(Material.AIR) : transparent;
		for (double d = 0; d <= maxDistance; d += 0.1) {
			Block block = getWorld().getBlockAt((int) Math.floor(eye.x + look.x * d),
					(int) Math.floor(eye.y + look.y * d), (int) Math.floor(eye.z + look.z * d));
			if (blocks.contains(block)) {
				continue;
			}
			blocks.add(block);
			if (!see.contains(block.getType())) {
				break;
			}
		}
		return blocks;
	}

	/**
	 * Leaves the projectile with zero velocity in this stub, unlike Bukkit, which launches it
	 * along the player's look.
	 */
	public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
		T projectile = getWorld().spawn(getEyeLocation(), type);
		projectile.setShooter(this);
		ProjectileLaunchEvent launch = new ProjectileLaunchEvent(projectile);
		Bukkit.getServer().getPluginManager().callEvent(launch);
		if (launch.isCancelled()) {
			projectile.remove();
		}
		return projectile;
	}

	/**
	 * Ignores its argument in this stub: every attribute gives the one attack-speed instance,
	 * starting at 4, unlike Bukkit.
	 */
	public AttributeInstance getAttribute(Attribute attribute) { return attackSpeed; }

	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

	public void setSaturation(float saturation) { this.saturation = saturation; }

	public void sendMessage(String message) { messages.add(message); }

	public boolean isBlocking() { return blocking; }
}
