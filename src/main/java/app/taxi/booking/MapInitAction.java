package app.taxi.booking;

import kotlin.Unit;

import app.functions.CoroutineScope;

import config.MapConfigCallback;

import app.core.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import coroutine.impl.ArityLambda;

import app.map.flow.NoOpLatLngListener;

import mapping.MapScope;

/**
 * Configures the map and then attaches a listener. setup runs before addListener, so the listener
 * is added to a map that is already configured.
 */
public final class MapInitAction extends ArityLambda implements Function2 {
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
        ResultUtils.throwOnFailure(obj);
        this.map.setup(new MapConfigCallback(12));
        // Registers a listener that does nothing. Each run of this action adds one more.
        this.map.addListener(new NoOpLatLngListener());
        return Unit.INSTANCE;
    }
}
