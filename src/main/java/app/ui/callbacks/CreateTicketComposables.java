/*
 * Builds one ComposableLambdaImpl around CreateTicketLambda.INSTANCE at class load, under a fixed
 * key, so every caller reuses a single composable instance.
 */
package app.ui.callbacks;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CreateTicketComposables {
    public static final ComposableLambdaImpl content;

    static {
        CreateTicketLambda lambda = CreateTicketLambda.INSTANCE;
        content = new ComposableLambdaImpl(-1158813402, false, lambda);
    }
}
