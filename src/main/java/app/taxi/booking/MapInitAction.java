package app.taxi.booking;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import config.MapConfigCallback;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.map.flow.NoOpLatLngListener;

import mapping.MapScope;

/**
 * Configures the map and then attaches a listener. setup runs before addListener, so the listener
 * is added to a map that is already configured.
 */
public final class MapInitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapScope map;

    public MapInitAction(MapScope mapScope, Continuation continuation) {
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
        this.map.setup(new MapConfigCallback(12));
        // Registers a listener that does nothing. Each run of this action adds one more.
        this.map.addListener(new NoOpLatLngListener());
        return Unit.INSTANCE;
    }
}
