/*
 * Error callback that clears the loading flag on its captured phone confirmation view model and
 * returns false, without examining the throwable it receives. Its body is the same as the dismiss
 * handler's in this package.
 */
package app.auth.sms;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ErrorHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhoneConfirmationViewModel $this_runEffect;

    public ErrorHandlerCoroutine(PhoneConfirmationViewModel phoneConfirmationViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_runEffect = phoneConfirmationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The copy keeps only the view model. The continuation given to the constructor is
        // replaced by the one passed here.
        return new ErrorHandlerCoroutine(this.$this_runEffect, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create ignores its first argument, so the error passed here is discarded before the body
        // runs.
        return ((ErrorHandlerCoroutine) create((Throwable) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PhoneConfirmationViewModel.setLoading(this.$this_runEffect, false);
        return Boolean.FALSE;
    }
}
