/*
 * Coroutine body run with a flow collector it does not use: when the owner's cache state holds
 * null it calls invalidate on the owner, and otherwise it does nothing.
 */
package app.fetch;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EnsureLoadedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CachedFetcher owner;

    public EnsureLoadedLambda(CachedFetcher cachedFetcher, Continuation continuation) {
        super(2, continuation);
        this.owner = cachedFetcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same fetcher, and the collector is dropped.
        return new EnsureLoadedLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnsureLoadedLambda) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A failed resume result is thrown first, so invalidate is skipped in that case.
        if (this.owner.cacheState.getValue() == null) {
            this.owner.invalidate();
        }
        return Unit.INSTANCE;
    }
}
