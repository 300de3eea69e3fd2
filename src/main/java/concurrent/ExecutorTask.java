/*
 * Plain holder pairing a Runnable with an Executor; it runs nothing itself.
 */
package concurrent;

import java.util.concurrent.Executor;

public final class ExecutorTask {
		
		public final Executor executor;
		
		public final Runnable runnable;
		
		public ExecutorTask(final Runnable runnable,
		                    final Executor executor) {
			this.executor = executor;
			this.runnable = runnable;
		}
	}
