/*
 * On join, sets the player's base attack speed to 4 when the disable flag is on and to 18
 * otherwise. If better_regen is on, it also sets food level and saturation to 18. PlayerRespawn
 * applies the same values, so the two must be changed together.
 */
package me.anderson.bc.Players;

import me.anderson.bc.Main;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    @EventHandler
    public void on(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (Main.getInstance().getConfig().getBoolean("BetterCombat.disable")) {
            AttributeInstance instance = p.getAttribute(Attribute.GENERIC_ATTACK_SPEED);
            instance.setBaseValue(4d);
        } else {
            AttributeInstance instance = p.getAttribute(Attribute.GENERIC_ATTACK_SPEED);
            instance.setBaseValue(18.0D);
        }
        if (Main.getInstance().getConfig().getBoolean("BetterCombat.better_regen")) {
            p.setFoodLevel(18);
            p.setSaturation(18f);
        }
    }
}
