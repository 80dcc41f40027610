// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, STONE, WATER, FISHING_ROD, SHIELD, DIAMOND_SWORD, IRON_SWORD, STONE_SWORD, WOOD_SWORD, GOLD_SWORD
}
