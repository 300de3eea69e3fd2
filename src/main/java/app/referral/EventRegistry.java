/*
 * Holds one static Compose lambda wrapper around EventHandler.INSTANCE, created once at class
 * initialization.
 */
package app.referral;

public abstract class EventRegistry {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl handler;

    static {
        EventHandler lambda = EventHandler.INSTANCE;
        handler = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1168164737, false, lambda);
    }
}
