/*
 * Lets a player block with a sword when sword_blocking is on. A right-click with one of the five
 * swords in the main hand puts a shield in the off hand. The blocking list marks players in this
 * state, so further right-clicks do nothing, and lastItem keeps the off-hand item that was there
 * before. A repeating task started for each new entry ends the state and puts that item back.
 * Changing the held slot also restores the item while the player is still listed.
 */
package me.anderson.bc.Shields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.anderson.bc.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class ShieldBlock implements Listener {

    /**
     * Players currently given a sword-block shield; entries are added on right-click and removed
     * only by the repeating task.
     */
    public ArrayList<Player> blocking = new ArrayList<>();
    /**
     * Off-hand item saved before the shield was set; entries are overwritten on the next block and
     * never removed.
     */
    public Map<Player, ItemStack> lastItem = new HashMap<>();

    @EventHandler
    public void on(PlayerInteractEvent e) {
        final Player p = e.getPlayer();
        final Action action = e.getAction();

        if (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
            // Check if a sword is in main hand
            Material itemInMain = p.getInventory().getItemInMainHand().getType();
            if (itemInMain == Material.DIAMOND_SWORD
                    || itemInMain == Material.IRON_SWORD
                    || itemInMain == Material.STONE_SWORD
                    || itemInMain == Material.WOOD_SWORD
                    || itemInMain == Material.GOLD_SWORD) {
                if (Main.getInstance().getConfig().getBoolean("BetterCombat.sword_blocking")) {
                    // The list check keeps one task per player; without it each right-click would
                    // start another timer and save the shield as the previous item.
                    if (!blocking.contains(p)) {
                        blocking.add(p);
                        // Set the off hand item to a shield
                        if (p.getInventory().getItemInOffHand().getType() != null) {
                            lastItem.put(p, p.getInventory().getItemInOffHand());
                        }
                        // An existing shield is left in place, and that shield is then the saved
                        // item that gets restored.
                        if (p.getInventory().getItemInOffHand().getType() != Material.SHIELD) {
                            p.getInventory().setItemInOffHand(new ItemStack(Material.SHIELD));
                        }
                        startBlockingTask(p);
                    }
                }
            }
        }
    }

    @EventHandler
    public void on(PlayerItemHeldEvent e) {
        final Player p = e.getPlayer();

        Material itemInMain = p.getInventory().getItemInMainHand().getType();

        if (blocking.contains(p)) {
            // Restore the previous off hand item
            if (itemInMain != Material.DIAMOND_SWORD
                    || itemInMain != Material.IRON_SWORD
                    || itemInMain != Material.STONE_SWORD
                    || itemInMain != Material.WOOD_SWORD
                    || itemInMain != Material.GOLD_SWORD) {
                if (Main.getInstance().getConfig().getBoolean("BetterCombat.sword_blocking")) {
                    if (lastItem.containsKey(p)) {
                        // Restores the saved item but leaves the player in blocking, so the timer
                        // keeps running and sets the off hand again when it ends.
                        p.getInventory().setItemInOffHand(lastItem.get(p));
                    } else {
                        p.getInventory().setItemInOffHand(null);
                    }
                }
            }
        }
    }

    /**
     * Starts the timer for this player: the first check runs 10 ticks after the call, then every 6
     * ticks until cancelled.
     */
    public void startBlockingTask(final Player p) {
        new BukkitRunnable() {
            public void run() {
                // Since && binds tighter than ||, this stops when the player is listed and not
                // blocking, or when the off-hand item is null; it then drops the player from the
                // list and puts back the saved item or clears the off hand.
                if (!p.isBlocking() && blocking.contains(p) || p.getInventory().getItemInOffHand() == null) {
                    cancel();
                    blocking.remove(p);
                    if (lastItem.containsKey(p)) {
                        p.getInventory().setItemInOffHand(lastItem.get(p));
                    } else {
                        p.getInventory().setItemInOffHand(null);
                    }
                }
            }
        }.runTaskTimer(Main.getInstance(), 10, 6);

    }
}
