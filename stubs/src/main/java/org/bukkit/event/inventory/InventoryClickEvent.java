// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event implements Cancellable {
	private final HumanEntity whoClicked;
	private final InventoryType.SlotType slotType;
	private final int slot;

	public InventoryClickEvent(HumanEntity whoClicked, InventoryType.SlotType slotType, int slot) {
		this.whoClicked = whoClicked;
		this.slotType = slotType;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() { return whoClicked; }

	public InventoryType.SlotType getSlotType() { return slotType; }

	public int getSlot() { return slot; }
}
