/*
 * Error step that takes a Throwable and hands LoadingStateUpdater(false, 1) to
 * ScopedViewModel.launchInScope for the confirmation view model. SaveSmsResponseCoroutine makes
 * the same call on success. Unlike ClearLoadingErrorHandler, it does not set the loading flag
 * itself.
 */
package app.auth.sms;

import kotlin.ResultKt;

import app.ui.util.ScopedViewModel;

public final class SmsErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PhoneConfirmationViewModel this$0;

    public SmsErrorHandler(PhoneConfirmationViewModel phoneConfirmationViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = phoneConfirmationViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SmsErrorHandler(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SmsErrorHandler) create((Throwable) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        // The value from invokeSuspend is discarded, and invoke returns false on its own.
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PhoneConfirmationViewModel phoneConfirmationViewModel = this.this$0;
        ScopedViewModel.launchInScope(phoneConfirmationViewModel, new LoadingStateUpdater(false, 1));
        return Boolean.FALSE;
    }
}
