/*
 * Holds a single composable lambda, created once in the static initializer, that wraps
 * DefaultScreenLambda with a fixed group key and tracking off.
 */
package app.auth.sms;

public abstract class ScreenComposableHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl collectBottomFlows2;

    static {
        DefaultScreenLambda content = DefaultScreenLambda.INSTANCE;
        collectBottomFlows2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1193634575, false, content);
    }
}
