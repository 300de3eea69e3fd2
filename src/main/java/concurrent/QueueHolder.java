package concurrent;

/**
 * The per-thread deque of tasks that SerialRunnable drains: each pool thread installs its own
 * before its first task runs; a thread that installed none holds null.
 */
public final class QueueHolder {
    public static final ThreadLocal<java.util.Deque<Runnable>> queues = new ThreadLocal<>();

    private QueueHolder() {}
}
