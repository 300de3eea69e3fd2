/*
 * Shared composable lambda that shows the reservation-cancel content through
 * ReservationContentLambda.
 */
package app.rider.reservation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CancelReservationComposables {
    public static final ComposableLambdaImpl composable = new ComposableLambdaImpl(2095587375, false, ReservationContentLambda.INSTANCE);
}
