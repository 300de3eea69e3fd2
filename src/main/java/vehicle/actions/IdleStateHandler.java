package vehicle.actions;

import app.core.ResultUtils;

import app.ui.state.StateFlowHolder;

import base.Unit;

import coroutine.impl.ArityLambda;

import continuations.Continuation;

import kotlin.jvm.functions.Function1;

/**
 * Coroutine body that sets the shared state holder to the MapBackingStore singleton; it takes only
 * a continuation.
 */
public final class IdleStateHandler extends ArityLambda implements Function1 {

    public final VehicleViewModel viewModel;

    public IdleStateHandler(VehicleViewModel viewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new IdleStateHandler(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        IdleStateHandler handler = (IdleStateHandler) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed on resume is rethrown before the state changes.
        ResultUtils.throwOnFailure(obj);
        StateFlowHolder stateFlowHolder = this.viewModel.stateHolder;
        MapBackingStore state = MapBackingStore.INSTANCE;
        stateFlowHolder.updateState(null, state);
        return Unit.INSTANCE;
    }
}
