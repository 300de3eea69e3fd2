/*
 * Wraps the shared EmptyColumnContent instance once, when the class loads, in a
 * ComposableLambdaImpl exposed as CONTENT.
 */
package app.quadedor;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class EmptyColumnContentHolder {
    public static final ComposableLambda CONTENT;

    static {
        EmptyColumnContent lambda = EmptyColumnContent.INSTANCE;
        CONTENT = new androidx.compose.runtime.internal.ComposableLambdaImpl(6128510, false, lambda);
    }
}
