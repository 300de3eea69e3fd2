/*
 * Suspend handler that receives a throwable, ignores it, and turns off the loading flag on the
 * phone confirmation view model it was built with. It returns false to whoever runs it.
 */
package app.auth.sms;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DismissErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhoneConfirmationViewModel $this_runEffect;

    public DismissErrorCoroutine(PhoneConfirmationViewModel phoneConfirmationViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_runEffect = phoneConfirmationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DismissErrorCoroutine(this.$this_runEffect, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The throwable is cast only for its type. create drops it, so the error's details never
        // reach the body.
        return ((DismissErrorCoroutine) create((Throwable) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // setLoading is a static helper that takes the view model as an argument, so the captured
        // instance is the one updated.
        PhoneConfirmationViewModel.setLoading(this.$this_runEffect, false);
        return Boolean.FALSE;
    }
}
