// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private Material type = Material.AIR;

	public Material getType() { return type; }

	public void setType(Material type) { this.type = type; }

	/**
	 * Only WATER counts as liquid in this stub; in Bukkit lava counts too.
	 */
	public boolean isLiquid() { return type == Material.WATER; }
}
