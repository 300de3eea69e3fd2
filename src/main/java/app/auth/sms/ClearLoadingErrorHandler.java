/*
 * Coroutine step that takes a Throwable, switches the confirmation view model's loading flag off
 * and returns false. invoke builds a fresh instance through create and runs its body at once with
 * Unit.
 */
package app.auth.sms;

import kotlin.ResultKt;

public final class ClearLoadingErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PhoneConfirmationViewModel this$0;

    public ClearLoadingErrorHandler(PhoneConfirmationViewModel phoneConfirmationViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = phoneConfirmationViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearLoadingErrorHandler(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ClearLoadingErrorHandler) create((Throwable) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only if the resumed value is a failure; with the Unit passed from invoke it
        // continues.
        ResultKt.throwOnFailure(obj);
        PhoneConfirmationViewModel.setLoading(this.this$0, false);
        return Boolean.FALSE;
    }
}
