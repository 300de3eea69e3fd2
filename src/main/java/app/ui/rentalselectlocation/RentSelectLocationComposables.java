/*
 * Holds the shared composable lambda for this destination, wrapping RentSelectLocationDestination
 * under a fixed key.
 */
package app.ui.rentalselectlocation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RentSelectLocationComposables {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(-890938991, false, RentSelectLocationDestination.INSTANCE);
}
