/*
 * Suspend lambda that resets the repository's reservation countdown for a given reservation.
 * invoke builds a fresh instance through create, which stores the reservation, and runs that
 * instance's body at once. The body cancels whatever job VehicleRepository.reservationJob holds.
 * When time remains on the reservation, it launches a DelayedClearContinuation in the caller's
 * coroutine context and stores the new job back in that same shared field.
 */
package app.scooter.ride;

import kotlin.ResultKt;

import app.functions.CoroutineLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

public final class TimerLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object reservation;

    public final VehicleRepository repository;

    public TimerLaunchLambda(VehicleRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimerLaunchLambda lambda = new TimerLaunchLambda(this.repository, continuation);
        lambda.reservation = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores the body's return value and always returns Unit; the body has no
        // suspension points, so it runs to completion inside this call.
        TimerLaunchLambda lambda = (TimerLaunchLambda) create((Reservation) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long remainingMillis;
        ResultKt.throwOnFailure(obj);
        Reservation currentReservation = (Reservation) this.reservation;
        VehicleRepository vehicleRepository = this.repository;
        Job reservationJob = vehicleRepository.reservationJob;
        // Cancelling first keeps an earlier countdown from running on alongside, or after, the one
        // for the new reservation.
        if (reservationJob != null) {
            reservationJob.cancel(null);
        }
        Unit unit = Unit.INSTANCE;
        // A null reservation, or one with 0 or fewer remaining milliseconds, leaves the field
        // holding the cancelled job. With 90000 remaining, a DelayedClearContinuation is launched
        // with 90000.
        if (currentReservation != null && (remainingMillis = currentReservation.remainingMillis()) > 0L) {
            CoroutineContext context = getContext();
            // Restart the countdown for the remaining reservation time.
            vehicleRepository.reservationJob = CoroutineLauncher.launch$default(CoroutineLauncher.scopeOf(context), null, 0, new DelayedClearContinuation(remainingMillis, vehicleRepository, null), 3);
        }
        return unit;
    }
}
