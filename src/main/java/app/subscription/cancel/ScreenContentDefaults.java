package app.subscription.cancel;

import L0.ComposableLambda;

public abstract class ScreenContentDefaults {
    /**
     * Built once at class load and shared, wrapping ScreenContent.INSTANCE.
     */
    public static final ComposableLambda lambda = new ComposableLambda(false, 563721070, ScreenContent.INSTANCE);
}
