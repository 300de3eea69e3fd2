package app.intercom.ui;

import ui.lambda.ComposableLambda;

public abstract class ComposableDefaults {
    /**
     * Shared composable instance; the fixed key keeps its identity the same across compositions.
     */
    public static final ComposableLambda defaultLambda = new ComposableLambda(false, 549433638, DefaultComposableContent.INSTANCE);
}
