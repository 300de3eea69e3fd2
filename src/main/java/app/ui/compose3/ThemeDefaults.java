package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ThemeDefaults {
    /**
     * Built once at class load and shared, wrapping ThemeContent.INSTANCE.
     */
    public static final ComposableLambda lambda = new ComposableLambda(false, 675992257, ThemeContent.INSTANCE);
}
