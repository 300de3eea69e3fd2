/*
 * Wraps the shared CleanupLambda instance once, when the class loads, in a ComposableLambdaImpl,
 * so every caller reuses one CONTENT object.
 */
package app.codeinput;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CleanupLambdaHolder {
    public static final ComposableLambdaImpl CONTENT;

    static {
        CleanupLambda lambda = CleanupLambda.INSTANCE;
        CONTENT = new ComposableLambdaImpl(1005502368, false, lambda);
    }
}
