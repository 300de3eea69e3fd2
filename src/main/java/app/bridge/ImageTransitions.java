/*
 * Two composable lambdas built once at class load from ContentBranch's shared instances with fixed
 * keys; both wrap bodies that only skip their group.
 */
package app.bridge;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ImageTransitions {
    public static final ComposableLambdaImpl fadeIn;
    public static final ComposableLambdaImpl fadeOut;

    static {
        ContentBranch appearance = ContentBranch.first;
        fadeIn = new ComposableLambdaImpl(-621553741, false, appearance);
        ContentBranch appearance2 = ContentBranch.second;
        fadeOut = new ComposableLambdaImpl(1996028391, false, appearance2);
    }
}
