/*
 * Navigation-destination content for cancelling a reservation. It ignores the back-stack entry and
 * renders ReserveCancelContent with a null first argument and the current composer.
 */
package app.rider.reservation;

import app.ui.components.CancelReservationScreenKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ReservationContentLambda implements Function3 {
    /**
     * Shared stateless instance used by CancelReservationComposables.
     */
    public static final ReservationContentLambda INSTANCE = new ReservationContentLambda();

    @Override
    public final Object invoke(Object backStackEntry, Object $composer, Object $changed) {
        NavBackStackEntry it = (NavBackStackEntry) backStackEntry;
        Composer $composer2 = (Composer) $composer;
        ((Number) $changed).intValue();
        CancelReservationScreenKt.ReserveCancelContent(null, $composer2, 0);
        return Unit.INSTANCE;
    }
}
