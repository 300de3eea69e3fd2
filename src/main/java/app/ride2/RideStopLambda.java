/*
 * Coroutine body that clears the map view model's busy flag by calling setIsBusy(false) once per
 * run, after rethrowing any failure carried by the resumed result.
 */
package app.ride2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.map.MapViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RideStopLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapViewModel rideStopper;

    public RideStopLambda(MapViewModel rideStopper, Continuation completion) {
        super(2, completion);
        this.rideStopper = rideStopper;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets its own instance sharing the same view model, so repeated launches all act
        // on the same flag.
        return new RideStopLambda(this.rideStopper, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RideStopLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.rideStopper.setIsBusy(false);
        return Unit.INSTANCE;
    }
}
