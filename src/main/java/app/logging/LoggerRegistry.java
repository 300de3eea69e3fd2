/*
 * Hands out one LoggerAdapter per name, creating it on first request with the registry's event
 * queue and current enabled flag.
 */
package app.logging;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerRegistry implements qi.a_2 {
    public final LinkedBlockingQueue eventQueue;
    public final ConcurrentHashMap loggers;
    public volatile boolean enabled;

    public LoggerRegistry() {
        this.enabled = false;
        this.loggers = new ConcurrentHashMap();
        this.eventQueue = new LinkedBlockingQueue();
    }

    /**
     * synchronized makes the get-then-put atomic, so two threads asking for a new name receive the
     * same adapter.
     */
    @Override
    public final synchronized qi.b d(String s) {
        LoggerAdapter adapter = (LoggerAdapter) loggers.get(s);
        if (adapter == null) {
            LoggerAdapter adapter2 = new LoggerAdapter(s, eventQueue, enabled);
            adapter = adapter2;
            loggers.put(s, adapter2);
        }
        return adapter;
    }
}
