package app.rider.reservation;

import compose.KeyedComposableLambda;

public abstract class CancelReservationComposables {
    /**
     * Wraps the cancel screen lambda with a fixed group key for composition.
     */
    public static final KeyedComposableLambda composable = new KeyedComposableLambda(false, 2095587375, ReservationContentLambda.INSTANCE);
}
