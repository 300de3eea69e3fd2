/*
 * Wraps a Stripe core Logger chosen once at construction and forwards each message to its info
 * level.
 */
package payments.flow;

import android.content.Context;

/**
 * Picks a logger depending on whether the application is debuggable.
 */
public final class DebugLogger {
    public final com.stripe.android.core.Logger logger;

    public DebugLogger(Context context) {
        // Flag bit 2 is ApplicationInfo.FLAG_DEBUGGABLE; builds without it get Logger.noop().
        boolean isDebug = (context.getApplicationInfo().flags & 2) != 0;
        this.logger = isDebug ? com.stripe.android.core.Logger.Companion.real() : com.stripe.android.core.Logger.Companion.noop();
    }

    public final void log(String message) {
        logger.info(message);
    }
}
