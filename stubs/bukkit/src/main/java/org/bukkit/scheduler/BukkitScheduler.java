// Stand-in for Bukkit's scheduler: a task runs once its delay in ticks has passed.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
	private long tick;

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.add(Map.entry(tick + delay, task));
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick++;
			List<Map.Entry<Long, Runnable>> due = new ArrayList<>();
			tasks.removeIf(task -> task.getKey() <= tick && due.add(task));
			due.forEach(task -> task.getValue().run());
		}
	}
}
