/*
 * Schedules runnables on one background thread, so tasks run one at a time in due-time order.
 */
package com.ixvera.kanshu.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs the mediation's background tasks (config refreshes) one after another. */
public class Scheduler {
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

	public void schedule(Runnable task, long delay, TimeUnit unit) {
		// The returned future is dropped, so a task cannot be cancelled through this class.
		executor.schedule(task, delay, unit);
	}
}
