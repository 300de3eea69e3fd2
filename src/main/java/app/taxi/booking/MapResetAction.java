package app.taxi.booking;

import kotlin.Unit;

import app.map.flow.MarkerClickConsumer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.android.gms.maps.GoogleMap;

/**
 * Coroutine block that sets on the map a marker-click listener that takes every click, replacing
 * the one before.
 */
public final class MapResetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoogleMap map;

    public MapResetAction(GoogleMap mapScope, Continuation continuation) {
        super(2, continuation);
        this.map = mapScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapResetAction(this.map, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapResetAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Kind 7 of the merged map callbacks: the click is taken and nothing else happens.
        this.map.setOnMarkerClickListener(new MarkerClickConsumer());
        return Unit.INSTANCE;
    }
}
