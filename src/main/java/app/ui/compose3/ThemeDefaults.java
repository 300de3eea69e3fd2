package app.ui.compose3;

import L0.ComposableLambda;

public abstract class ThemeDefaults {
    /**
     * Built once at class load and shared, wrapping ThemeContent.INSTANCE.
     */
    public static final ComposableLambda lambda = new ComposableLambda(false, 675992257, ThemeContent.INSTANCE);
}
