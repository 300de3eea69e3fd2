/*
 * Builds two composable lambda instances at class load, each under its own fixed key, wrapping the
 * title and body members of CreateTicketPreviewLambda. Both are created with the tracking flag
 * false, and every caller shares these two instances.
 */
package app.ui.callbacks;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CreateTicketPreviewComposables {
    public static final ComposableLambda titleComposable;
    public static final ComposableLambda bodyComposable;

    static {
        CreateTicketPreviewLambda title = CreateTicketPreviewLambda.title;
        titleComposable = ComposableLambdaKt.composableLambdaInstance(1272581669, false, title);
        CreateTicketPreviewLambda body = CreateTicketPreviewLambda.body;
        bodyComposable = ComposableLambdaKt.composableLambdaInstance(-234921508, false, body);
    }
}
