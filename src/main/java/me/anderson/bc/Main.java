/*
 * Plugin entry point. On enable it stores itself for static access and writes the bundled
 * config.yml into the data folder unless a copy already exists. It then registers the five event
 * listeners with the server's plugin manager, so events start reaching them only after onEnable
 * has run.
 */
package me.anderson.bc;

import me.anderson.bc.Players.PlayerJoin;
import me.anderson.bc.Players.PlayerOffHand;
import me.anderson.bc.Players.PlayerRespawn;
import me.anderson.bc.Shields.ShieldBlock;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set in onEnable, so getInstance returns null until the plugin has been enabled.
     */
    private static Main instance;

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();

        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new PlayerJoin(), this);
        pm.registerEvents(new PlayerRespawn(), this);
        pm.registerEvents(new PlayerOffHand(), this);
        pm.registerEvents(new ShieldBlock(), this);
        pm.registerEvents(new me.anderson.bc.v1_9_R2.FishingRod(), this);
    }
}
