/*
 * Holds one shared ComposableLambdaImpl, with a fixed key and tracked set to false, wrapping
 * ContentLambda.INSTANCE.
 */
package app.ui.content;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentLambdas {
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-1175587365, false, ContentLambda.INSTANCE);
}
