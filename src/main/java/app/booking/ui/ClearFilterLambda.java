/*
 * Coroutine body that takes only its continuation, sets the captured view model's rentalStep to 1
 * and completes at once without suspending.
 */
package app.booking.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ClearFilterLambda extends SuspendLambda implements Function1<Object, Object> {
    public final BookingViewModel2 viewModel;

    public ClearFilterLambda(BookingViewModel2 rentViewModel, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.viewModel = rentViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        // Every copy shares the one view model, so whichever copy runs writes to the same
        // rentalStep.
        return new ClearFilterLambda(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        // Builds a fresh instance bound to the caller's continuation and runs it with Unit as the
        // resume value.
        return ((ClearFilterLambda) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        this.viewModel.rentalStep.setValue(new Integer(1));
        return Unit.INSTANCE;
    }
}
