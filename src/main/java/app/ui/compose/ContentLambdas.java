package app.ui.compose;

import composable.ComposableLambda;

public abstract class ContentLambdas {

    /**
     * Singleton composable wrapper around HostedContent; the numeric key identifies it to the
     * composer.
     */
    public static final ComposableLambda contentLambda = new ComposableLambda(false, -389474757,
            HostedContent.INSTANCE);
}
