/*
 * Holds a shared composable lambda that wraps the empty RentSelectLocationContentLambda body under
 * its own fixed key.
 */
package app.ui.rentalselectlocation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RentSelectLocationPreviewComposables {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(352111614, false, RentSelectLocationContentLambda.INSTANCE);
}
