package app.actions;

import app.ui.state.StateFlowHolder;

import app.core.ChatRepository;

import kotlin.Unit;

import coroutine.impl.ArityLambda;

import kotlin.jvm.functions.Function1;

/**
 * Coroutine that sets the view model's loading flag to true.
 */
public final class ResetFlagCoroutine extends ArityLambda implements Function1 {

    public final RideHistoryDetailsViewModel viewModel;

    public ResetFlagCoroutine(RideHistoryDetailsViewModel viewModel, eh.d_2 continuation) {
        this.viewModel = viewModel;
        super(1, continuation);
    }

    public final eh.d_2 create(eh.d_2 completion) {
        return new ResetFlagCoroutine(viewModel, completion);
    }

    public final Object invoke(Object continuation) {
        ResetFlagCoroutine createCoroutine = (ResetFlagCoroutine) create((eh.d_2) continuation);

        // Runs the body immediately and returns Unit without waiting for anything to suspend.
        createCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public final Object invokeSuspend(Object obj) {
        ChatRepository.throwOnFailure(obj);
        StateFlowHolder loadingState = viewModel.loadingState;
        Boolean bool = true;
            loadingState.getClass();
              // The first argument of this call is null.
              loadingState.setValue(null, bool);
        return Unit.INSTANCE;
    }
}
