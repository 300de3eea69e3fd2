/*
 * Coroutine body that asks a MapScope to apply a MapTarget by passing a MapUpdateCallback to its
 * post method instead of changing the map inline.
 */
package app.taxi.booking;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import dispatch.MapUpdateCallback;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import mapping.MapScope;

import target.MapTarget;

public final class MapUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both fields are fixed at construction and handed on to each copy made by create.
     */
    public final MapScope map;
    public final MapTarget target;

    public MapUpdateAction(MapScope mapScope, MapTarget mapTarget, Continuation continuation) {
        super(2, continuation);
        this.map = mapScope;
        this.target = mapTarget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapUpdateAction(this.map, this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapUpdateAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The fields are read into locals, and the same MapScope is given both as the receiver of
        // post and inside the callback.
        MapTarget target = this.target;
        MapScope map = this.map;
        map.post(new MapUpdateCallback(19, target, map));
        return Unit.INSTANCE;
    }
}
