/*
 * Thread factory whose kind picks a naming scheme, each with its own counter. Kind 0 builds names
 * with StringHash.concat from the counter and "ZendeskThread-", and uses priority 10
 * (Thread.MAX_PRIORITY). Kind 1 names threads "arch_disk_io_" plus the counter. Kind 2 makes
 * default-factory threads around a wrapped runnable, named with a continuation-executor prefix
 * plus the counter.
 */
package app.messaging;

import app.concurrent.WrappedRunnable;
import app.strings.StringHash;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory
{

	public final int kind;
	public final Number counter;

	@Override
	public final Thread newThread(Runnable runnable)
	{
		switch (this.kind) {
			case 0:
				Locale locale = Locale.ENGLISH;
				Thread thread = new Thread(runnable, StringHash.concat(((AtomicInteger) this.counter).getAndIncrement(), "ZendeskThread-"));
				thread.setPriority(10);
				return thread;
			case 1:
				StringBuilder s = new StringBuilder("arch_disk_io_");
				s.append(((AtomicInteger) this.counter).getAndIncrement());
				Thread thread2 = new Thread(runnable);
				thread2.setName(s.toString());
				return thread2;
			default:
				// Kind 2 numbers threads from the caller's AtomicLong, so numbering continues
				// across factories that share it; starting at 0 gives names ending in 0, then 1.
				Thread newThread = Executors.defaultThreadFactory().newThread(new WrappedRunnable(runnable));
				newThread.setName("awaitEvenIfOnMainThread task continuation executor" + ((AtomicLong) this.counter).getAndIncrement());
				return newThread;
		}
	}

	public NamedThreadFactory(int kind)
	{
		this.kind = kind;
		switch (kind) {
			case 1:
				this.counter = new AtomicInteger(0);
				return;
			default:
				this.counter = new AtomicInteger(0);
				return;
		}
	}

	public NamedThreadFactory(AtomicLong atomicLong) {
		this.kind = 2;
		this.counter = atomicLong;
	}
}
