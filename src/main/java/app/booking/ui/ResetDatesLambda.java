package app.booking.ui;

import coroutine.impl.ArityLambda;

import kotlin.jvm.functions.Function1;

import app.core.ResultUtils;

import basics.Unit;

/**
 * Suspend block that sets rentalStep to 2, unlike the sibling lambdas that set it to 1.
 */
public final class ResetDatesLambda extends ArityLambda implements Function1 {
    public final RentViewModel viewModel;

    public ResetDatesLambda(RentViewModel rentViewModel, eh.d_2 continuation) {
        super(1, continuation);
        this.viewModel = rentViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final eh.d_2 create(eh.d_2 continuation) {
        return new ResetDatesLambda(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        return ((ResetDatesLambda) create((eh.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before rentalStep changes.
        ResultUtils.checkResult(result);
        this.viewModel.rentalStep.updateState(null, new Integer(2));
        return Unit.INSTANCE;
    }
}
