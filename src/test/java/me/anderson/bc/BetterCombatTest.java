/*
 * JUnit tests that drive the plugin through ExampleServer. Each test builds a server whose plugin
 * loads from config.yml, sometimes with overrides, fires events at the one player and advances the
 * scheduler. It then checks the player's attack speed, food and saturation, whether events were
 * cancelled, the off-hand item, chat messages, the world's entities and the recorded sounds.
 * Helper methods in each section reduce the common steps to one call: a hand swap, a crafting
 * result, and finding the bobber together with its leashed line.
 */
package me.anderson.bc;

import static java.util.Arrays.asList;
import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import org.bukkit.*;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.util.Vector;
import org.junit.Test;

public class BetterCombatTest {

    // Players.PlayerJoin and PlayerRespawn

    private static void assertPlayer(double attackSpeed, int food, float saturation, Player p) {
        // Reads the attack-speed base value plus the Player's public foodLevel and saturation
        // fields, which setFoodLevel and setSaturation write; a delta of 0 demands exact equality.
        assertEquals(attackSpeed, p.getAttribute(Attribute.GENERIC_ATTACK_SPEED).getBaseValue(), 0);
        assertEquals(food, p.foodLevel);
        assertEquals(saturation, p.saturation, 0);
    }

    @Test
    public void pluginLoadsWritesItsConfigAndJoiningPlayersGetItsSpeedAndRegen() throws Exception {
        ExampleServer s = new ExampleServer();
        // ExampleServer writes no config when it gets no changes, so this file can only come from
        // the plugin's saveDefaultConfig during loading.
        assertTrue(new File(s.folder, "plugins/BetterCombat/config.yml").exists());
        s.call(new PlayerJoinEvent(s.player));
        assertPlayer(18, 18, 18, s.player);

        // With these two overrides a join changes nothing, and the player keeps its starting
        // values of 4, 20 and 5.
        s = new ExampleServer("disable: true", "better_regen: false");
        s.call(new PlayerJoinEvent(s.player));
        assertPlayer(4, 20, 5, s.player);
    }

    @Test
    public void respawnSetsThemTwentyTicksLater() throws Exception {
        ExampleServer s = new ExampleServer();
        s.call(new PlayerRespawnEvent(s.player));
        // After 19 ticks the starting values remain and the change arrives on tick 20, so the
        // respawn handler's work runs in a task scheduled 20 ticks ahead.
        s.ticks(19);
        assertPlayer(4, 20, 5, s.player);
        s.ticks(1);
        assertPlayer(18, 18, 18, s.player);

        s = new ExampleServer("disable: true", "better_regen: false");
        s.call(new PlayerRespawnEvent(s.player));
        // Even after the full 20 ticks these overrides leave the starting values in place.
        s.ticks(20);
        assertPlayer(4, 20, 5, s.player);
    }

    // Players.PlayerOffHand

    private static boolean swapCancelled(ExampleServer s, Material toMain, Material toOff) {
        // The two items become the event's main-hand and off-hand items; the result is whether any
        // listener cancelled the swap.
        return s.call(new PlayerSwapHandItemsEvent(s.player, new ItemStack(toMain), new ItemStack(toOff))).isCancelled();
    }

    /** The grid's result; AIR: no recipe matches. */
    private static Material craft(ExampleServer s, Material result) {
        CraftingInventory grid = new CraftingInventory();
        grid.setResult(new ItemStack(result));
        // A null recipe is passed for AIR, as when nothing matches; the player is the only viewer,
        // so any refusal message reaches s.player.
        s.call(new PrepareItemCraftEvent(grid, result == AIR ? null : new Recipe(grid.getResult()), asList((HumanEntity) s.player)));
        // A listener that refuses the recipe shows up here as a changed result; it has to leave an
        // item there, because a null result would throw on getType.
        return grid.getResult().getType();
    }

    @Test
    public void shieldsStayOutOfSwapsAndCraftingWhileSwordBlockingIsOn() throws Exception {
        ExampleServer s = new ExampleServer();
        assertTrue(swapCancelled(s, DIAMOND_SWORD, SHIELD));
        assertTrue(swapCancelled(s, SHIELD, AIR));
        assertEquals(AIR, craft(s, SHIELD));
        assertEquals(FISHING_ROD, craft(s, FISHING_ROD));
        // A null recipe must neither throw nor send a message, so the list below holds only the
        // two swap refusals and the one crafting refusal.
        craft(s, AIR);
        assertEquals(asList("\ue729You cannot do that with shields", "\ue729You cannot do that with shields",
                "\ue729Crafting shields has been disabled"), s.player.messages);

        s = new ExampleServer("sword_blocking: false");
        // With sword blocking off, shield swaps and shield crafting both go through.
        assertFalse(swapCancelled(s, SHIELD, AIR));
        assertEquals(SHIELD, craft(s, SHIELD));
    }

    @Test
    public void offhandOffRefusesSwapsAndTheOffHandSlot() throws Exception {
        // off is true when the config says offhand: false, and every expectation below flips with
        // it.
        for (boolean off : new boolean[] {true, false}) {
            ExampleServer s = new ExampleServer("offhand: " + !off);
            assertEquals(off, swapCancelled(s, AIR, DIAMOND_SWORD));
            // Only slot 40 is refused; slot 0 with the same slot type passes, so the check is on
            // the slot number.
            assertEquals(off, s.call(new InventoryClickEvent(s.player, InventoryType.SlotType.QUICKBAR, 40)).isCancelled());
            assertFalse(s.call(new InventoryClickEvent(s.player, InventoryType.SlotType.QUICKBAR, 0)).isCancelled());
            String disabled = "\ue729This feature is currently disabled";
            // One message for each refusal, the swap and the slot-40 click, and none at all when
            // the off hand is allowed.
            assertEquals(off ? asList(disabled, disabled) : asList(), s.player.messages);
        }
    }

    // Shields.ShieldBlock

    @Test
    public void raisingASwordShowsAShieldUntilBlockingStopsOrTheSlotChanges() throws Exception {
        ExampleServer s = new ExampleServer();
        // The stone shows what the shield displaces and what must come back afterwards.
        s.player.getInventory().setItemInOffHand(new ItemStack(STONE));
        s.player.blocking = true;
        s.rightClick(s.player, IRON_SWORD);
        s.ticks(16);
        assertEquals(SHIELD, s.offHand(s.player));
        s.player.blocking = false;
        // Once blocking stops, the shield stays through 5 more ticks and is gone after the 6th, so
        // the restore happens in a scheduled task rather than at once.
        s.ticks(5);
        assertEquals(SHIELD, s.offHand(s.player));
        s.ticks(1);
        assertEquals(STONE, s.offHand(s.player));

        s.rightClick(s.player, IRON_SWORD);
        assertEquals(SHIELD, s.offHand(s.player));
        // A held-slot change from 0 to 1 brings the stone back immediately, with no ticks in
        // between.
        s.call(new PlayerItemHeldEvent(s.player, 0, 1));
        assertEquals(STONE, s.offHand(s.player));
    }

    @Test
    public void otherSwordsButNotOtherItemsLeftClicksOrSwordBlockingOff() throws Exception {
        ExampleServer s = new ExampleServer();
        for (Material sword : new Material[] {DIAMOND_SWORD, STONE_SWORD, WOOD_SWORD, GOLD_SWORD}) {
            s.rightClick(s.player, sword);
            assertEquals(sword.name(), SHIELD, s.offHand(s.player));
            // Ten ticks between swords let the previous raise settle before the next right click.
            s.ticks(10);
        }
        // Neither a right click holding stone nor a left click holding a sword may raise the
        // shield, so the off hand ends at its starting AIR.
        s.rightClick(s.player, STONE);
        s.player.getInventory().setItemInMainHand(new ItemStack(GOLD_SWORD));
        s.call(new PlayerInteractEvent(s.player, Action.LEFT_CLICK_AIR));
        assertEquals(AIR, s.offHand(s.player));

        s = new ExampleServer("sword_blocking: false");
        s.rightClick(s.player, DIAMOND_SWORD);
        assertEquals(AIR, s.offHand(s.player));
    }

    // v1_9_R2.FishingRod with Rope

    /** The world holds the player, then a line leashed to the player riding the bobber. */
    private static Snowball bobber(ExampleServer s) {
        List<Entity> world = s.world.getEntities();
        // The world's list is kept in spawn order, with the player at 0, the Rope's bat at 1 and
        // the bobber at 2; the bat is therefore spawned before the bobber.
        assertEquals(3, world.size());
        assertSame(s.player, ((Bat) world.get(1)).getLeashHolder());
        assertSame(world.get(1), world.get(2).getPassenger());
        return (Snowball) world.get(2);
    }

    @Test
    public void rodCastsReelsInAndCastsAgain() throws Exception {
        ExampleServer s = new ExampleServer();
        assertTrue(s.rightClick(s.player, FISHING_ROD).isCancelled());
        Vector v = bobber(s).getVelocity(), look = s.player.getEyeLocation().getDirection().multiply(0.9);
        // The bobber's velocity is the eye direction scaled by 0.9. At yaw 30 and pitch -20 the
        // direction is about (-0.470, 0.342, 0.814), giving about (-0.423, 0.308, 0.732).
        assertArrayEquals(new double[] {look.x, look.y, look.z}, new double[] {v.x, v.y, v.z}, 1e-9);
        assertEquals(asList("ENTITY_BOBBER_THROW 5.0 0.5"), s.world.sounds);

        // A second right click reels in. Nothing disappears for 3 ticks, and on the 4th tick one
        // of the 3 entities is removed.
        assertTrue(s.rightClick(s.player, FISHING_ROD).isCancelled());
        s.ticks(3);
        assertEquals(3, s.world.getEntities().size());
        s.ticks(1);
        assertEquals(2, s.world.getEntities().size());
        s.world.getEntities().remove(1); // the old bobber lands
        s.rightClick(s.player, FISHING_ROD);
        // Casting again must produce a new line and bobber at indices 1 and 2.
        bobber(s);
    }

    @Test
    public void waterInSightOrCustomRodOffKeepsVanillaFishing() throws Exception {
        ExampleServer s = new ExampleServer();
        // Facing +z from an eye height of 65.62, the look passes through blocks (0,65,0) to
        // (0,65,3), so the water placed next lies in the line of sight.
        s.player.teleport(new Location(s.world, 0.5, 64, 0.5, 0, 0));
        s.world.getBlockAt(0, 65, 3).setType(WATER);
        // With water in sight the click is left uncancelled, and no custom cast takes its place.
        assertFalse(s.rightClick(s.player, FISHING_ROD).isCancelled());
        s = new ExampleServer("custom_rod: false");
        assertFalse(s.rightClick(s.player, FISHING_ROD).isCancelled());
        // With the custom rod turned off nothing is spawned, and only the player remains.
        assertEquals(1, s.world.getEntities().size());
    }

    @Test
    public void offHandRodCastsThenOtherLaunchesHitsAndSlotChanges() throws Exception {
        ExampleServer s = new ExampleServer();
        s.player.getInventory().setItemInOffHand(new ItemStack(FISHING_ROD));
        assertTrue(s.rightClick(s.player, AIR).isCancelled());
        Snowball bobber = bobber(s);
        // An off-hand rod casts even with an empty main hand, and its throw sound uses volume 1
        // and pitch 1 instead of 5 and 0.5.
        assertEquals(asList("ENTITY_BOBBER_THROW 1.0 1.0"), s.world.sounds);
        s.player.launchProjectile(Snowball.class);
        s.call(new PlayerItemHeldEvent(s.player, 2, 2));
        // Another launch by the player, and a held-slot event whose old and new slots are both 2,
        // must leave exactly the player, line and bobber.
        bobber(s);

        s.call(new ProjectileHitEvent(bobber));
        // A hit removes the line but keeps the bobber.
        assertEquals(asList(s.player, bobber), s.world.getEntities());
        s.call(new PlayerItemHeldEvent(s.player, 2, 3));
        // Only a real slot change, from 2 to 3, then removes the bobber too.
        assertEquals(asList(s.player), s.world.getEntities());
    }
}
