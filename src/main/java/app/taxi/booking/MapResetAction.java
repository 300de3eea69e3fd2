package app.taxi.booking;

import kotlin.Unit;

import callbacks.SetupCallback;

import app.functions.CoroutineScope;

import app.core.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import coroutine.impl.ArityLambda;

import mapping.MapScope;

/**
 * Coroutine block that queues a SetupCallback on the map. It returns once the callback is posted,
 * before the callback has run.
 */
public final class MapResetAction extends ArityLambda implements Function2 {
    public final MapScope map;

    public MapResetAction(MapScope mapScope, Continuation continuation) {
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
        ResultUtils.throwOnFailure(obj);
        // The integer is a selector inside SetupCallback and is kept as it is.
        this.map.post(new SetupCallback(7));
        return Unit.INSTANCE;
    }
}
