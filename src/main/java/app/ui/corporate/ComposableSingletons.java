/*
 * Holds one static composable lambda, built at class load, that wraps
 * PlaceholderComposable.INSTANCE.
 */
package app.ui.corporate;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(1263203562, false, PlaceholderComposable.INSTANCE);
}
