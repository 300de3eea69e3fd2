/*
 * Coroutine body that takes only its continuation and marks the view model as saving by setting
 * the saving state to TRUE. create builds a fresh instance bound to the same view model, and
 * invoke runs that instance at once. CorporateViewModelAction, when given a nonzero id, sets the
 * same state back to FALSE.
 */
package app.renlalor;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class ShowSpinnerAction extends SuspendLambda implements Function1<Object, Object> {
    public final RenlaLorViewModel viewModel;

    public ShowSpinnerAction(RenlaLorViewModel renlaLorViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = renlaLorViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ShowSpinnerAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShowSpinnerAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.getSavingState().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
