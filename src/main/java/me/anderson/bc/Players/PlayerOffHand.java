/*
 * Enforces two config flags on the off hand. With sword_blocking on, shields cannot be swapped
 * between hands and shield crafting yields nothing. With offhand off, hand swaps and clicks on
 * inventory slot 40 are cancelled. Each blocked action sends a message to the player.
 */
package me.anderson.bc.Players;

import me.anderson.bc.Main;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerOffHand implements Listener {

    @EventHandler
    public void on(PlayerSwapHandItemsEvent e) {
        Player p = e.getPlayer();
        // Both directions of the swap are checked; returning here means a blocked shield swap gets
        // only the shield message, never the offhand one.
        if (e.getOffHandItem().getType() == Material.SHIELD&& Main.getInstance().getConfig().getBoolean("BetterCombat.sword_blocking")) {
            p.sendMessage("\ue729You cannot do that with shields");
            e.setCancelled(true);
            return;
        } else if (e.getMainHandItem().getType() == Material.SHIELD&&Main.getInstance().getConfig().getBoolean("BetterCombat.sword_blocking")) {
            p.sendMessage("\ue729You cannot do that with shields");
            e.setCancelled(true);
            return;
        }
        // With offhand disabled, any swap whose new off-hand item is non-null is cancelled,
        // whichever way items move.
        if (e.getOffHandItem() != null) {
            if (!Main.getInstance().getConfig().getBoolean("BetterCombat.offhand")) {
                e.setCancelled(true);
                p.sendMessage("\ue729This feature is currently disabled");
            }
        }
    }

    @EventHandler
    public void on(final InventoryClickEvent e) {
        final HumanEntity ent = e.getWhoClicked();
        if (ent instanceof Player) {
            Player p = (Player) ent;
            if (e.getSlotType() == InventoryType.SlotType.QUICKBAR) {
                // Slot 40 is the off-hand slot in the player inventory numbering, and only clicks
                // on it are blocked.
                if (e.getSlot() == 40) {
                    if (!Main.getInstance().getConfig().getBoolean("BetterCombat.offhand")) {
                        e.setCancelled(true);
                        p.sendMessage("\ue729This feature is currently disabled");
                    }
                }
            }
        }
    }

    @EventHandler
    public void craftItem(PrepareItemCraftEvent e) {
        // No recipe matches the current grid
        if (e.getRecipe() == null) {
            return;
        }
        final Material item = e.getRecipe().getResult().getType();

        if (item == Material.SHIELD&& Main.getInstance().getConfig().getBoolean("BetterCombat.sword_blocking")) {
            // Setting the result to AIR empties the output slot; the message goes to every player
            // viewing the crafting grid.
            e.getInventory().setResult(new ItemStack(Material.AIR));
            for (HumanEntity ent : e.getViewers()) {
                if (ent instanceof Player) {
                    ((Player) ent).sendMessage("\ue729Crafting shields has been disabled");
                }
            }
        }
    }
}
