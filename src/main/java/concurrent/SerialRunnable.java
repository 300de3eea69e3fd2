/*
 * Keeps tasks on one thread from nesting inside each other. Mode 1 installs a fresh ArrayDeque in
 * QueueHolder.queues before running its task, and mode 0 appends its task to that queue, draining
 * the queue only when nothing else was waiting.
 */
package concurrent;

import java.util.ArrayDeque;
import java.util.Deque;

import kotlin.jvm.internal.Intrinsics;

public final class SerialRunnable
		implements Runnable {
		
		public final int mode;
		
		public final Runnable task;
		
		public SerialRunnable(final Runnable runnable,
		                      final int mode) {
			this.mode = mode;
			this.task = runnable;
		}
		
		@Override
		public final void run() {
			final Deque<Runnable> taskQueue;
			Runnable currentTask;
			switch (this.mode) {
				default:
					QueueHolder.queues.set(new ArrayDeque<>());
					this.task.run();
					break;
				case 0:
					taskQueue = QueueHolder.queues.get();
					// If no queue was installed, checkNotNull throws NullPointerException, so mode
					// 0 needs an earlier mode 1 setup.
					Intrinsics.checkNotNull(taskQueue);
					currentTask = this.task;
					taskQueue.add(currentTask);
					// A size above 1 means an outer loop is already draining. For example, if A
					// enqueues B during its run, B waits and is run once A finishes.
					if (taskQueue.size() > 1) {
						break;
					}
					do {
						currentTask.run();
						taskQueue.removeFirst();
						currentTask = (Runnable) taskQueue.peekFirst();
					} while (currentTask != null);
				
			}
		}
	}
