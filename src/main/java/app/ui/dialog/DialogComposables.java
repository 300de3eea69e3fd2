/*
 * Holds one shared composable lambda that wraps DialogContentLambda under a fixed key.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DialogComposables {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(1585734209, false, DialogContentLambda.INSTANCE);
}
