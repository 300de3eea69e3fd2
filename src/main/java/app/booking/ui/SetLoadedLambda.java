/*
 * Coroutine body that takes only its continuation, sets the captured view model's isSubmitting to
 * true and returns Unit without suspending.
 */
package app.booking.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.Unit;

public final class SetLoadedLambda extends SuspendLambda implements Function1<Object, Object> {
    public final BookingViewModel2 viewModel;

    public SetLoadedLambda(BookingViewModel2 rentViewModel, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.viewModel = rentViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        // The copy refers to the same view model, so running any copy updates one shared
        // isSubmitting.
        return new SetLoadedLambda(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        // A fresh instance tied to the caller's continuation runs the body, with Unit as the
        // resume value.
        return ((SetLoadedLambda) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value, in which case isSubmitting is left as it was.
        ResultKt.throwOnFailure(result);
        this.viewModel.isSubmitting.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
