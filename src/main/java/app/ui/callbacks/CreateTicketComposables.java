package app.ui.callbacks;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Composable wrapper around the ticket content lambda, with a fixed key.
 */
public abstract class CreateTicketComposables {
    public static final ComposableLambda content;

    static {
        CreateTicketLambda lambda = CreateTicketLambda.INSTANCE;
        content = new ComposableLambda(false, -1158813402, lambda);
    }
}
