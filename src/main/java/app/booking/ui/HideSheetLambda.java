package app.booking.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.Unit;

/**
 * Suspend block that sets rentalStep to 1. Its body matches ClearFilterLambda and ClearSortLambda.
 */
public final class HideSheetLambda extends SuspendLambda implements Function1<Object, Object> {
    public final BookingViewModel2 viewModel;

    public HideSheetLambda(BookingViewModel2 rentViewModel, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.viewModel = rentViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new HideSheetLambda(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        return ((HideSheetLambda) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before rentalStep changes.
        ResultKt.throwOnFailure(result);
        this.viewModel.rentalStep.setValue(new Integer(1));
        return Unit.INSTANCE;
    }
}
