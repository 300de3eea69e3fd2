package app.taxi.booking;

import kotlin.Unit;

import callbacks.SetupCallback;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import mapping.MapScope;

/**
 * Coroutine block that queues a SetupCallback on the map. It returns once the callback is posted,
 * before the callback has run.
 */
public final class MapResetAction extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure(obj);
        // The integer is a selector inside SetupCallback and is kept as it is.
        this.map.post(new SetupCallback(7));
        return Unit.INSTANCE;
    }
}
