/*
 * Decorates another ThreadFactory so each new thread first runs a mode 1 SerialRunnable, which
 * sets up the task queue that mode 0 runnables on that thread require.
 */
package concurrent;

import java.util.concurrent.ThreadFactory;

public final class SerialThreadFactory
		implements ThreadFactory {
		
		public final ThreadFactory factory;
		
		public SerialThreadFactory(final ThreadFactory factory) {
			this.factory = factory;
		}
		
		@Override
		public final Thread newThread(final Runnable runnable) {
			return this.factory.newThread(new SerialRunnable(runnable,
			                                                 1));
		}
	}
