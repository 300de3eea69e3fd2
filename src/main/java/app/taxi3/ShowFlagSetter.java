/*
 * One-argument suspend block that sets the view model's isRouting flow to true. ModeActionProvider
 * with mode 0 is the counterpart that sets it back to false. create makes a fresh instance from
 * the continuation alone, and invoke runs it right away.
 */
package app.taxi3;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

public final class ShowFlagSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {

    public final TaxiWhereToGoViewModel viewModel;

    public ShowFlagSetter(TaxiWhereToGoViewModel taxiWhereToGoViewModel, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.viewModel = taxiWhereToGoViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ShowFlagSetter(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShowFlagSetter) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
        MutableStateFlow stateFlow = taxiWhereToGoViewModel.isRouting;
        Boolean bool = Boolean.TRUE;
        // getClass() only forces a null check on the flow before setValue.
        stateFlow.getClass();
        stateFlow.setValue(bool);
        return kotlin.Unit.INSTANCE;
    }
}
