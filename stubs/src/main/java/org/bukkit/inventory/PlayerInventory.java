// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private ItemStack mainHand = new ItemStack(Material.AIR), offHand = mainHand;

	public ItemStack getItemInMainHand() { return mainHand; }

	public void setItemInMainHand(ItemStack item) { mainHand = item == null ? new ItemStack(Material.AIR) : item; }

	public ItemStack getItemInOffHand() { return offHand; }

	public void setItemInOffHand(ItemStack item) { offHand = item == null ? new ItemStack(Material.AIR) : item; }
}
