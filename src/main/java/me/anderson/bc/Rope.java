package me.anderson.bc;

import org.bukkit.Location;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/** A fishing line: a leash from the holder to an entity that can ride the bobber. */
public class Rope {

    private final Bat end;

    public Rope(Location start, Player holder) {
        // A bat spawned at start is the line's far end.
        end = start.getWorld().spawn(start, Bat.class);
        end.setLeashHolder(holder);
    }

    public void glueEndTo(Entity entity) {
        // The bat rides entity, so the leash end moves with it.
        entity.setPassenger(end);
    }

    public void despawn() {
        // Removes only the bat; the entity it rode stays.
        end.remove();
    }
}
