package app.payment.ui;

import composition.ComposableLambda;

/**
 * Holds the processing indicator lambda, created once for the whole process.
 */
public abstract class ComposableHolder {
    public static final ComposableLambda processingIndicator;

    static {
        ComposeSupport composeSupport = ComposeSupport.INSTANCE;
        // The key must stay stable across builds so the runtime matches this lambda between
        // compositions.
        processingIndicator = new ComposableLambda(false, 2125430138, composeSupport);
    }
}
