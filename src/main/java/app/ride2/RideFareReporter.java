/*
 * Coroutine body that moves a map marker to the driver's location. The marker is read from
 * rideState when the body runs, and the position comes from the ride captured at construction.
 * Each run therefore places the marker where that ride's driver is reported at that moment.
 */
package app.ride2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.google.android.gms.maps.model.Marker;
import tormevan.rider.data.taxi.BraveVan;

public final class RideFareReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured variables
    public final BraveVan ride;
    public final MutableState rideState;

    public RideFareReporter(BraveVan ride, MutableState rideState, Continuation completion) {
        super(2, completion);
        this.ride = ride;
        this.rideState = rideState;
    }


    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RideFareReporter(this.ride, this.rideState, completion);
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RideFareReporter)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Marker controller = (Marker)this.rideState.getValue();
        // While the state holds no marker, the run does nothing, so it can be launched before the
        // marker exists.
        if (controller != null) {
            controller.setPosition(this.ride.getDriver().getLocation().toLatLng());
        }

        return Unit.INSTANCE;
    }
}
