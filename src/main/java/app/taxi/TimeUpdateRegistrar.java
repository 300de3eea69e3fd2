/*
 * Coroutine body that registers an ElapsedTimeUpdater as the map's camera-idle listener, so
 * clockState receives SystemClock.elapsedRealtime() each time the camera stops moving. It finishes
 * as soon as the listener is registered. The listener stays on the map until another camera-idle
 * listener is set.
 */
package app.taxi;

import com.google.android.gms.maps.GoogleMap;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableLongState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TimeUpdateRegistrar extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GoogleMap locationSource;
    public final MutableLongState clockState;

    public TimeUpdateRegistrar(GoogleMap locationSource, MutableLongState clockState, Continuation continuation) {
        super(2, continuation);
        this.locationSource = locationSource;
        this.clockState = clockState;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new TimeUpdateRegistrar(locationSource, clockState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance and runs its body at once; the body does not suspend, so
        // Unit is returned.
        TimeUpdateRegistrar registrar = (TimeUpdateRegistrar) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        registrar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        ElapsedTimeUpdater updater = new ElapsedTimeUpdater(clockState, 0);
        // GoogleMap holds a single camera-idle listener, so this replaces any earlier one set on
        // the same map.
        locationSource.setOnCameraIdleListener(updater);

        return Unit.INSTANCE;
    }
}
