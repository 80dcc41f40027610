// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	/** Each sound played, as "SOUND volume pitch". */
	public final List<String> sounds = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block()); }

	/**
	 * Returns the live list, so removing from it removes the entity; Bukkit's getEntities returns
	 * a new list.
	 */
	public List<Entity> getEntities() { return entities; }

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.newInstance();
			entity.teleport(location);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound + " " + volume + " " + pitch); }
}
