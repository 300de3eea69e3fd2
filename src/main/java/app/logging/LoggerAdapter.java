/*
 * Named adapter whose equality and hash depend on its name alone. It checks once, by reflection,
 * whether its current delegate has a public log method taking ri.a_2.
 */
package app.logging;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerAdapter implements qi.b {
    public final String name;
    public volatile qi.b delegate;
    public Boolean hasLogMethod;
    public Method logMethod;

    public LoggerAdapter(String name, LinkedBlockingQueue eventQueue, boolean enabled) {
        this.name = name;
    }

    /**
     * The first call caches the outcome in hasLogMethod, and the Method in logMethod when found;
     * later calls return the cached answer without another reflective lookup.
     */
    public final boolean supportsLogMethod() {
        Boolean bool = this.hasLogMethod;
        if (bool != null) {
            return bool;
        }
        try {
            this.logMethod = this.delegate.getClass().getMethod("log", ri.a_2.class);
            this.hasLogMethod = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            this.hasLogMethod = Boolean.FALSE;
        }
        return this.hasLogMethod.booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            // Name-only equality matches hashCode, so adapters with the same name collapse to one
            // key in hashed collections.
            if (LoggerAdapter.class == cls && this.name.equals(((LoggerAdapter) obj).name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
}
