/*
 * Test harness and runnable demo. It builds a temporary server folder, a world and one player at
 * (0, 64, 0) facing yaw 30 and pitch -20. It can write an edited copy of
 * src/main/resources/config.yml, then loads the plugin that plugin.yml names. Field initialisers
 * run before the constructor body, so the Server already exists and has registered itself as the
 * static server before the config is written and loadPlugin runs. The helpers fire events through
 * the plugin manager, set the main hand before a right click, read the off hand and advance the
 * scheduler.
 */
package me.anderson.bc;

import static org.bukkit.Material.*;

import java.io.File;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;

/** The server's part for the example (main) and the tests, with the stand-in: config, plugin.yml, events, ticks, a player. */
public class ExampleServer {
    public final File folder = Files.createTempDirectory("server").toFile();
    public final Server server = new Server(folder);
    public final World world = new World();
    public final Player player = world.spawn(new Location(world, 0, 64, 0, 30, -20), Player.class);

    /** With changes such as "offhand: false" made to config.yml. */
    public ExampleServer(String... changes) throws Exception {
        String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), "UTF-8");
        for (String change : changes) {
            // Each change replaces every "key: word" in the text with the whole change, so
            // "offhand: false" rewrites a line such as "offhand: true"; a key that is absent from
            // the file changes nothing.
            config = config.replaceAll(change.split(":")[0] + ": \\w+", change);
        }
        // With no changes nothing is written, and the plugin's saveDefaultConfig copies its own
        // config.yml instead.
        if (changes.length > 0) {
            new File(folder, "plugins/BetterCombat").mkdirs();
            Files.write(Paths.get(folder.getPath(), "plugins/BetterCombat/config.yml"), config.getBytes("UTF-8"));
        }
        // Must come after the write, because saveDefaultConfig skips an existing file, which makes
        // the edited copy the one that gets read.
        server.loadPlugin();
    }

    public <T extends Event> T call(T event) {
        server.getPluginManager().callEvent(event);
        // Returns the same event so the caller can read its cancelled state once every listener
        // has run.
        return event;
    }

    public PlayerInteractEvent rightClick(Player p, Material inMainHand) {
        // The interact event carries no item, so the main hand is set first for listeners to find
        // there.
        p.getInventory().setItemInMainHand(new ItemStack(inMainHand));
        return call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
    }

    public Material offHand(Player p) {
        return p.getInventory().getItemInOffHand().getType();
    }

    public void ticks(int ticks) {
        server.getScheduler().advance(ticks);
    }

    /**
     * Prints the state after a join, a sword right click and a rod cast; get(2) assumes the cast
     * put the line at index 1 and the bobber at 2.
     */
    public static void main(String[] args) throws Exception {
        ExampleServer s = new ExampleServer();
        Player p = s.player;
        s.call(new PlayerJoinEvent(p));
        System.out.println("config in " + s.folder + "/plugins/BetterCombat; joined: attack speed "
                + p.getAttribute(Attribute.GENERIC_ATTACK_SPEED).getBaseValue() + ", food " + p.foodLevel);
        s.rightClick(p, DIAMOND_SWORD);
        System.out.println("sword raised: off hand " + s.offHand(p));
        s.rightClick(p, FISHING_ROD);
        System.out.println("rod cast: " + s.world.sounds + ", world " + s.world.getEntities()
                + ", the bobber's rider " + s.world.getEntities().get(2).getPassenger());
    }
}
