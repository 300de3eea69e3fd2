/*
 * One-argument suspend block that sets the view model's isLoading flow to true, the counterpart of
 * ErrorFlagReset and of the success path in SuggestionsResponseHandler, which set it back to
 * false. create builds a fresh copy from the continuation alone, and invoke runs it at once.
 */
package app.taxi3;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

public final class FlagSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {

    public final TaxiWhereToGoViewModel viewModel;

    public FlagSetter(TaxiWhereToGoViewModel taxiWhereToGoViewModel, kotlin.coroutines.Continuation continuation) {
        // Arity 1: the block takes nothing beyond its continuation.
        super(1, continuation);
        this.viewModel = taxiWhereToGoViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new FlagSetter(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FlagSetter) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
        MutableStateFlow stateFlow = taxiWhereToGoViewModel.isLoading;
        Boolean bool = Boolean.TRUE;
        stateFlow.getClass();
        stateFlow.setValue(bool);
        return kotlin.Unit.INSTANCE;
    }
}
