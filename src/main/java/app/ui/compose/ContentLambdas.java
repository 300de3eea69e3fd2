/*
 * Holds one shared ComposableLambdaImpl whose body is HostedContent.INSTANCE, built once when the
 * class loads.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentLambdas {

    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(-389474757, false,
            HostedContent.INSTANCE);
}
