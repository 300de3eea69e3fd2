/*
 * Holds one static Compose lambda wrapper around ScreenEventHandler.INSTANCE, created once when
 * the class initializes.
 */
package app.invite.share;

public abstract class ActionRegistry {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl handler;

    static {
        ScreenEventHandler lambda = ScreenEventHandler.INSTANCE;
        handler = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2025243169, false, lambda);
    }
}
