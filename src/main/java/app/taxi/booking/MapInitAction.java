package app.taxi.booking;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.map.flow.NoOpCameraMoveListener;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.map.flow.NoOpLatLngListener;

import com.google.android.gms.maps.GoogleMap;

/**
 * Sets on the map a camera-move listener and then a map-click listener that do nothing, replacing
 * those that an earlier screen left there.
 */
public final class MapInitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoogleMap map;

    public MapInitAction(GoogleMap mapScope, Continuation continuation) {
        super(2, continuation);
        this.map = mapScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapInitAction(this.map, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapInitAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.map.setOnCameraMoveListener(new NoOpCameraMoveListener());
        // The map-click listener does nothing; setting it replaces the one before.
        this.map.setOnMapClickListener(new NoOpLatLngListener());
        return Unit.INSTANCE;
    }
}
