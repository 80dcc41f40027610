/*
 * Replaces vanilla fishing-rod casting with a snowball thrown as a bobber and a Rope tied to it,
 * tracked per player in two maps. A right-click with a rod in either hand, when the custom_rod
 * config flag is on, cancels the normal use. It then either casts, creating both map entries, or,
 * if a bobber is already out, clears both entries four ticks later. When the player's snowball
 * hits, only the rope is despawned and dropped, while switching hotbar slots clears both maps.
 * While a bobber entry exists, every projectile that player launches is cancelled.
 */
package me.anderson.bc;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.util.Vector;

public class FishingRod implements Listener {

    /**
     * Rope for each player's current cast; it is removed when the snowball hits, on a slot change,
     * or when the player reels in.
     */
    public Map<Player, Rope> line = new HashMap<>();
    /**
     * Snowball used as the bobber; the hit handler does not clear it, so a landed bobber still
     * blocks new launches until the player reels in or changes slot.
     */
    public Map<Player, Snowball> bobber = new HashMap<>();

    @EventHandler
    public void on(ProjectileHitEvent e) {
        if (e.getEntity().getShooter() instanceof Player) {
            Player p = (Player) e.getEntity().getShooter();
            if (line.containsKey(p)) {
                line.get(p).despawn();
                line.remove(p);
            }
        }
    }

    @EventHandler
    public void on(PlayerItemHeldEvent e) {
        Player p = e.getPlayer();
        // Only a real slot change clears the cast; the bobber entity is removed from the world
        // before its map entry.
        if (e.getNewSlot() != e.getPreviousSlot()) {
            if (bobber.containsKey(p)) {
                bobber.get(p).remove();
                bobber.remove(p);
            }

            if (line.containsKey(p)) {
                line.get(p).despawn();
                line.remove(p);
            }
        }
    }

    @EventHandler
    public void on(ProjectileLaunchEvent e) {
        if (e.getEntity().getShooter() instanceof Player) {
            Player p = (Player) e.getEntity().getShooter();
            if (bobber.containsKey(p)) {
                // The first cast's snowball is not caught here because its bobber entry is stored
                // only after launchProjectile returns.
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void on(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        Action action = e.getAction();
        Block currentBlock = null;
        if (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
            // Walks up to 100 blocks along the player's sight and keeps the first block that is
            // not AIR.
            for (Block b : p.getLineOfSight(null, 100)) {
                if (!b.getType().equals(Material.AIR)) {
                    currentBlock = b;
                    break;
                }
            }
            // If liquid don't do anything
            if (currentBlock != null && currentBlock.isLiquid()) {
                return;
            }

            if (p.getInventory().getItemInMainHand().getType() == Material.FISHING_ROD) {
                if (Main.getInstance().getConfig().getBoolean("BetterCombat.custom_rod")) {
                    // Cancels the vanilla rod use so only the custom snowball cast happens.
                    e.setCancelled(true);

                    if (bobber.containsKey(p)) {
                        // A second right-click reels in: after four ticks both map entries are
                        // removed and the rope is despawned; the snowball entity is not removed in
                        // this task.
                        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
                            @Override
                            public void run() {
                                bobber.remove(p);
                                if (line.containsKey(p)) {
                                    line.get(p).despawn();
                                    line.remove(p);
                                }
                            }
                        }, 4L);
                    } else {
                        // The rope starts at the player's feet and its end is attached to the
                        // snowball before the velocity is set.
                        Rope r = new Rope(p.getLocation(), p);
                        Snowball s = p.launchProjectile(Snowball.class);
                        r.glueEndTo(s);
                        // The eye direction is a unit vector, so this gives a speed of 0.9 blocks
                        // per tick, e.g. looking straight along +X yields (0.9, 0, 0).
                        Vector v = p.getEyeLocation().getDirection().multiply(0.9);
                        s.setVelocity(v);
                        p.getWorld().playSound(p.getLocation(), Sound.ENTITY_BOBBER_THROW, 5, 0.5f);
                        // Stored after the launch so the launch handler does not cancel this same
                        // snowball.
                        bobber.put(p, s);
                        line.put(p, r);
                    }
                }
            } else if (p.getInventory().getItemInOffHand().getType() == Material.FISHING_ROD) {
                if (Main.getInstance().getConfig().getBoolean("BetterCombat.custom_rod")) {
                    e.setCancelled(true);

                    if (bobber.containsKey(p)) {
                        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
                            @Override
                            public void run() {
                                bobber.remove(p);
                                if (line.containsKey(p)) {
                                    line.get(p).despawn();
                                    line.remove(p);
                                }
                            }
                        }, 4L);
                    } else {
                        Rope r = new Rope(p.getLocation(), p);
                        Snowball s = p.launchProjectile(Snowball.class);
                        r.glueEndTo(s);
                        Vector v = p.getEyeLocation().getDirection().multiply(0.9);
                        s.setVelocity(v);
                        p.getWorld().playSound(p.getLocation(), Sound.ENTITY_BOBBER_THROW, 1, 1);
                        bobber.put(p, s);
                        line.put(p, r);
                    }
                }
            }
        }
    }
}
