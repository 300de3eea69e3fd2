/*
 * Holds one ComposableLambdaImpl wrapping ThemeContent, created when the class loads and shared by
 * every caller.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ThemeDefaults {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(675992257, false, ThemeContent.INSTANCE);
}
