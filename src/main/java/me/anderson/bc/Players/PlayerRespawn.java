/*
 * Reapplies the join-time attack speed and food settings 20 ticks (one second at the normal tick
 * rate) after a respawn, running on the main server thread.
 */
package me.anderson.bc.Players;

import me.anderson.bc.Main;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerRespawn implements Listener {

    @EventHandler
    public void on(PlayerRespawnEvent e) {
        final Player p = e.getPlayer();

        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
            @Override
            public void run() {
                AttributeInstance instance = p.getAttribute(Attribute.GENERIC_ATTACK_SPEED);
                // Uses the same values as PlayerJoin, 4 when disable is set and 18 otherwise; the
                // config is read when the task runs, not at respawn time.
                instance.setBaseValue(Main.getInstance().getConfig().getBoolean("BetterCombat.disable") ? 4d : 18.0D);

                if (Main.getInstance().getConfig().getBoolean("BetterCombat.better_regen")) {
                    p.setFoodLevel(18);
                    p.setSaturation(18f);
                }
            }
        }, 20);
    }
}
