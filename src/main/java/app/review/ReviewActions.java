/*
 * Holds one static composable lambda whose body is ReviewInitAction.INSTANCE.
 */
package app.review;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ReviewActions {
    public static final ComposableLambdaImpl action = new ComposableLambdaImpl(1041234716, false, ReviewInitAction.INSTANCE);
}
