// Stand-in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	private final Map<Integer, long[]> times = new HashMap<>();
	private long now;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return runTaskTimer(plugin, task, delay, -1);
	}

	/** A negative period runs it once. */
	public int runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, task);
		times.put(lastId, new long[] {now + delay, period});
		return lastId;
	}

	public void cancelTask(int taskId) { tasks.remove(taskId); }

	/** The host's clock. */
	public void advance(int ticks) {
		// In this stub time passes only when advance is called, unlike Bukkit, where the server's
		// tick loop drives the scheduler.
		for (int i = 0; i < ticks; i++) {
			now++;
			for (int id : new ArrayList<>(tasks.keySet())) {
				long[] time = times.get(id);
				if (time[0] <= now && tasks.containsKey(id)) {
					Runnable task = time[1] < 0 ? tasks.remove(id) : tasks.get(id);
					time[0] += time[1];
					task.run();
				}
			}
		}
	}
}
