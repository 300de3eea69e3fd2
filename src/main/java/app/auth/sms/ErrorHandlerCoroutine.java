package app.auth.sms;

import app.core.ResultUtils;
import coroutine.Continuation;
import coroutine.impl.ArityLambda;
import lambdas.Function2;
import lang.Unit;

/**
 * Error branch of runEffect: it clears loading so the UI is usable again.
 */
public final class ErrorHandlerCoroutine extends ArityLambda implements Function2 {
    public final PhoneConfirmationViewModel $this_runEffect;

    public ErrorHandlerCoroutine(PhoneConfirmationViewModel phoneConfirmationViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_runEffect = phoneConfirmationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ErrorHandlerCoroutine(this.$this_runEffect, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ErrorHandlerCoroutine) create((Throwable) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        PhoneConfirmationViewModel.setLoading(this.$this_runEffect, false);
        // Returns FALSE to runEffect as this handler's answer to the error.
        return Boolean.FALSE;
    }
}
