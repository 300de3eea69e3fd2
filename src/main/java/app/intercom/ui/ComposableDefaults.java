/*
 * Holds one shared composable lambda that wraps DefaultComposableContent.INSTANCE, for use as a
 * default.
 */
package app.intercom.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableDefaults {
    public static final ComposableLambdaImpl defaultLambda = new ComposableLambdaImpl(549433638, false, DefaultComposableContent.INSTANCE);
}
