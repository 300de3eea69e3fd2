/*
 * Error callback for a suspended request: given a Throwable, it sets the view model's isLoading
 * flow to false so loading does not stay on after a failure. invoke casts its first argument to
 * Throwable, but invokeSuspend never reads it.
 */
package app.taxi3;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

public final class ErrorFlagReset extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TaxiWhereToGoViewModel viewModel;

    public ErrorFlagReset(TaxiWhereToGoViewModel taxiWhereToGoViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = taxiWhereToGoViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ErrorFlagReset(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorFlagReset) create((Throwable) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
        MutableStateFlow stateFlow = taxiWhereToGoViewModel.isLoading;
        Boolean bool = Boolean.FALSE;
        // getClass() only forces a null check on the flow before setValue.
        stateFlow.getClass();
        stateFlow.setValue(bool);
        // Returns Boolean.FALSE rather than Unit, so a caller reading the result sees false.
        return bool;
    }
}
