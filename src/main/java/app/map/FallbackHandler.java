/*
 * Error handler that answers any Throwable by redrawing everything on the MapViewModel in the
 * stored CoroutineScope, then returning true. invoke casts the Throwable but create drops it, so
 * the redraw is the same whatever failed.
 */
package app.map;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class FallbackHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapViewModel viewModel;
    public final CoroutineScope state;

    public FallbackHandler(MapViewModel viewModel, CoroutineScope state, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FallbackHandler(viewModel, state, continuation);
    }

    @Override
    public final Object invoke(Object throwable, Object continuation) {
        FallbackHandler handler = (FallbackHandler) create((Throwable) throwable, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        // The returned TRUE comes from invoke itself, not from the body's return value.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        ResultKt.throwOnFailure(raw);
        viewModel.redrawAll(state);
        return Boolean.TRUE;
    }
}
