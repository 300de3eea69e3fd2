package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentLambdas {

    /**
     * Singleton composable wrapper around HostedContent; the numeric key identifies it to the
     * composer.
     */
    public static final ComposableLambda contentLambda = new ComposableLambda(false, -389474757,
            HostedContent.INSTANCE);
}
