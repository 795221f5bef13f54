// Stand-in for the Bukkit server, not the real one: hands each task to the server thread, which
// runs it at its next tick.
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.java.JavaPlugin;

public final class BukkitScheduler
{
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public void runTask(JavaPlugin plugin, Runnable task)
	{
		tasks.add(task);
	}

	/** Called on the server thread: runs the tasks handed over since the last tick, in turn. */
	public void tick()
	{
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
	}
}
