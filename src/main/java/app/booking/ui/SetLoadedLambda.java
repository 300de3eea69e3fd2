package app.booking.ui;

import coroutine.impl.ArityLambda;

import kotlin.jvm.functions.Function1;

import app.core.ResultUtils;

import basics.Unit;

/**
 * Sets isSubmitting to true. Nothing here clears it again.
 */
public final class SetLoadedLambda extends ArityLambda implements Function1 {
    public final RentViewModel viewModel;

    public SetLoadedLambda(RentViewModel rentViewModel, eh.d_2 continuation) {
        super(1, continuation);
        this.viewModel = rentViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final eh.d_2 create(eh.d_2 continuation) {
        return new SetLoadedLambda(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        return ((SetLoadedLambda) create((eh.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        this.viewModel.isSubmitting.updateState(null, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
