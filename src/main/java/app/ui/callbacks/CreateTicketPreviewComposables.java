package app.ui.callbacks;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Title and body preview composables, each under its own fixed key.
 */
public abstract class CreateTicketPreviewComposables {
    public static final ComposableLambda titleComposable;
    public static final ComposableLambda bodyComposable;

    static {
        CreateTicketPreviewLambda title = CreateTicketPreviewLambda.title;
        titleComposable = new ComposableLambda(false, 1272581669, title);
        CreateTicketPreviewLambda body = CreateTicketPreviewLambda.body;
        bodyComposable = new ComposableLambda(false, -234921508, body);
    }
}
