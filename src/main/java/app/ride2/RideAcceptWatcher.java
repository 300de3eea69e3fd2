/*
 * Coroutine body that copies a ride from a cached response into an output state when the ride is
 * accepted, the driver has arrived, or the ride has started. It reads the TimedCache held by
 * rideState and unwraps its data as a BraveVanResponse. Only a success response with a non-null
 * ride in one of those three statuses is written to rideOutput; in every other case rideOutput
 * keeps its previous value.
 */
package app.ride2;

import kotlin.ResultKt;
import app.fetch.TimedCache;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import rider.taxi.api.BraveVanResponse;
import rider.taxi.api.RideStatus;
import tormevan.rider.data.taxi.BraveVan;
import tormevan.rider.data.taxi.BraveVanResponseSuccess;

public final class RideAcceptWatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState rideState;
    public final MutableState rideOutput;

    public RideAcceptWatcher(MutableState rideState, MutableState rideOutput, Continuation completion) {
        super(2, completion);
        this.rideState = rideState;
        this.rideOutput = rideOutput;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance sharing the same two states for each run; the value argument is
        // ignored.
        return new RideAcceptWatcher(this.rideState, this.rideOutput, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RideAcceptWatcher)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the resumed result before any state is read.
        ResultKt.throwOnFailure(result);
        TimedCache cache = (TimedCache)this.rideState.getValue();
        Object data;
        if (cache != null) {
            data = cache.getData();
        } else {
            data = null;
        }

        BraveVanResponse response = (BraveVanResponse)data;
        // An empty cache, missing data and error responses all end here without touching
        // rideOutput.
        if (response == null || !(response instanceof BraveVanResponseSuccess)) {
            return Unit.INSTANCE;
        } else {
            BraveVan ride = ((BraveVanResponseSuccess)response).getRide();
            if (ride == null) {
                return Unit.INSTANCE;
            } else if (ride.getStatusEnum() != RideStatus.RideAccepted && ride.getStatusEnum() != RideStatus.DriverArrived && ride.getStatusEnum() != RideStatus.RideStarted) {
                return Unit.INSTANCE;
            } else {
                this.rideOutput.setValue(ride);
                return Unit.INSTANCE;
            }
        }
    }
}
