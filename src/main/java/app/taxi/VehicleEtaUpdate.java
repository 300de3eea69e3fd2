/*
 * Suspend step applied to each TaxiVehiclesResponse. It copies the server's secondsTillNextRequest
 * into the CachedFetcher's maxAge and returns the same response unchanged. Unlike the other
 * lambdas in this package, invoke returns whatever invokeSuspend returns, so the response passes
 * through to the caller.
 */
package app.taxi;

import kotlin.ResultKt;

import app.fetch.CachedFetcher;

import kotlin.time.DurationKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import tormevan.rider.data.taxi.TaxiVehiclesResponse;

import app.compat.calls.Duration;
import kotlin.time.DurationUnit;

import kotlin.Unit;

public final class VehicleEtaUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CachedFetcher target;
    /**
     * Set by create to the incoming response; invokeSuspend reads secondsTillNextRequest from it,
     * so it must not be null.
     */
    public Object response;

    public VehicleEtaUpdate(CachedFetcher fetcher, Continuation continuation) {
        super(2, continuation);
        this.target = fetcher;
    }

    @Override
    public final Continuation create(Object response, Continuation continuation) {
        VehicleEtaUpdate vehicleEtaUpdate = new VehicleEtaUpdate(target, continuation);
        vehicleEtaUpdate.response = response;
        return vehicleEtaUpdate;
    }

    @Override
    public final Object invoke(Object response, Object continuation) {
        VehicleEtaUpdate vehicleEtaUpdate = (VehicleEtaUpdate) create((TaxiVehiclesResponse) response, (Continuation) continuation);
        return vehicleEtaUpdate.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TaxiVehiclesResponse response = (TaxiVehiclesResponse) this.response;
        // A null value means the server sent no interval.
        Integer seconds = response.secondsTillNextRequest;
        // Without an interval from the server there is no limit.
        int limit = Integer.MAX_VALUE;
        if (seconds != null) {
            int i = DurationKt.NANOS_IN_MILLIS;
            // Turns the seconds into a Duration in SECONDS and reads it back as whole seconds, so
            // the number is unchanged; for example, 30 gives a maxAge of 30.
            limit = (int) Duration.getInWholeSeconds(DurationKt.toDuration(seconds, DurationUnit.SECONDS));
        }
        // The fetcher's maxAge is overwritten on every response, including a reset to
        // Integer.MAX_VALUE when the interval is missing.
        target.maxAge = limit;
        return response;
    }
}
