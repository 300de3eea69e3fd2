/*
 * Holds one ComposableLambdaImpl wrapping ScreenContent, created when the class loads and shared
 * by every caller.
 */
package app.subscription.cancel;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenContentDefaults {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(563721070, false, ScreenContent.INSTANCE);
}
