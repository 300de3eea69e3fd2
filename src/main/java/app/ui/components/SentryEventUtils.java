/*
 * Reads the event-drop-reason attribute from a Scope while holding a handle from the scope's
 * factory, giving it as a DeduplicationMode or null.
 */
package app.ui.components;

import mlkit.options.DeduplicationMode;
import hints.Scope;
import locks.ScopeHandle;

public abstract class SentryEventUtils {
    public static final int ZERO = 0;

    public static final DeduplicationMode getEventFromScope(Scope scope) {
        // The handle is closed on success and on failure; if closing fails after a read error,
        // that close error is attached to the read error as suppressed.
        ScopeHandle handle = scope.factory.open();
        Object value;
        try {
            value = scope.attributes.get("sentry:eventDropReason");
            // A value that is not a DeduplicationMode becomes null, since a class literal of a
            // non-primitive type makes isPrimitive false; a missing attribute is also null.
            if (!DeduplicationMode.class.isInstance(value)) {
                Class<?> cls = (Class) Scope.primitiveMap.get(DeduplicationMode.class.getCanonicalName());
                if (value == null || !DeduplicationMode.class.isPrimitive() || cls == null || !cls.isInstance(value)) {
                    value = null;
                }
            }
        } catch (Throwable th) {
            try {
                handle.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        handle.close();
        return (DeduplicationMode) value;
    }
}
