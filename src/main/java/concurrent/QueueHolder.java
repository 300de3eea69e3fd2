package concurrent;

import java.util.Deque;

/**
 * The per-thread deque of tasks that SerialRunnable drains: each pool thread installs its own
 * before its first task runs; a thread that installed none holds null.
 */
public final class QueueHolder {
    public static final ThreadLocal<Deque<Runnable>> queues = new ThreadLocal<>();

    private QueueHolder() {}
}
