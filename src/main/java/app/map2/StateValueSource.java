/*
 * A one-argument suspend function that returns the ZonesFetcherArgs captured at construction, the
 * same reference on every call, without suspending.
 */
package app.map2;

import kotlin.jvm.functions.Function1;

import app.zones.ZonesFetcherArgs;

public final class StateValueSource extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final ZonesFetcherArgs flow;

    public StateValueSource(ZonesFetcherArgs flow, kotlin.coroutines.Continuation $completion) {
        super(1, $completion);
        this.flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation $completion) {
        return new StateValueSource(this.flow, $completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the continuation; a fresh copy is created from it and run to produce the
        // stored value.
        return ((StateValueSource) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        return this.flow;
    }
}
