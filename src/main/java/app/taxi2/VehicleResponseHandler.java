/*
 * Coroutine body that sets the cache holder's maxAge from a vehicles response, then passes the
 * response on unchanged as its result. A delay supplied in the response becomes the age limit in
 * whole seconds; without one, the limit is Integer.MAX_VALUE.
 */
package app.taxi2;

import kotlin.time.DurationKt;
import kotlin.ResultKt;
import app.fetch.CachedFetcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.compat.calls.Duration;
import kotlin.time.DurationUnit;

import tormevan.rider.data.taxi.TaxiVehiclesResponse;

public final class VehicleResponseHandler extends SuspendLambda
implements Function2<Object, Object, Object> {

    public Object response;

    public final CachedFetcher holder;

    public VehicleResponseHandler(CachedFetcher _holder, Continuation continuation) {
        super(2, continuation);
        this.holder = _holder;
    }

    @Override
    public final Continuation create(Object response, Continuation continuation) {
        VehicleResponseHandler load = new VehicleResponseHandler(this.holder, continuation);
        load.response = response;
        return load;
    }

    @Override
    public final Object invoke(Object response, Object continuation) {
        return ((VehicleResponseHandler) create((TaxiVehiclesResponse) response, (Continuation) continuation)).invokeSuspend((Unit) Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        TaxiVehiclesResponse response = (TaxiVehiclesResponse) this.response;

        int limit;
        Integer secondsTillNextRequest = response.secondsTillNextRequest;
        if (secondsTillNextRequest != null) {
            int marker = DurationKt.NANOS_IN_MILLIS;
            // The round trip through Duration keeps whole seconds, so a delay of 30 seconds gives
            // a limit of 30.
            limit = (int) Duration.getInWholeSeconds(DurationKt.toDuration(secondsTillNextRequest, DurationUnit.SECONDS));
        } else {
            // A missing delay makes maxAge as large as an int allows.
            limit = Integer.MAX_VALUE;
        }

        this.holder.maxAge = limit;

        // Returning the response rather than Unit lets the caller use it after the holder is
        // updated.
        return response;
    }
}
