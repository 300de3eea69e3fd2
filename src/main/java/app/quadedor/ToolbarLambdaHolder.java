/*
 * Wraps the shared ToolbarLambda instance once, when the class loads, in a ComposableLambdaImpl
 * exposed as CONTENT.
 */
package app.quadedor;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ToolbarLambdaHolder {
    public static final ComposableLambda CONTENT;

    static {
        ToolbarLambda lambda = ToolbarLambda.INSTANCE;
        CONTENT = new androidx.compose.runtime.internal.ComposableLambdaImpl(149205029, false, lambda);
    }
}
