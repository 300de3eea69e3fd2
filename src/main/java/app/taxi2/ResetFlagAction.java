/*
 * Suspend action that takes no argument besides its continuation and sets the ride view model's
 * loading flag to true. HomeStateProvider's default branch sets the same flag back to false.
 */
package app.taxi2;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ResetFlagAction extends SuspendLambda
implements Function1<Object, Object> {

    public final TaxiRequestRideViewModel viewModel;

    public ResetFlagAction(TaxiRequestRideViewModel _viewModel, Continuation continuation) {
        // Arity 1, because the continuation is the only parameter.
        super(1, continuation);
        this.viewModel = _viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ResetFlagAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value) {
        ResetFlagAction action = (ResetFlagAction) create((Continuation) value);
        Unit result = (Unit) action.invokeSuspend(Unit.INSTANCE);
        // The body's result is discarded; callers always receive Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        TaxiRequestRideViewModel viewModel = this.viewModel;
        Boolean isLoading = true;
        MutableStateFlow loadingFlow = viewModel.isLoading;
        // A MutableStateFlow does not notify collectors when it is set to an equal value. Repeated
        // runs while already loading are therefore silent.
        loadingFlow.setValue(isLoading);

        return Unit.INSTANCE;
    }
}
