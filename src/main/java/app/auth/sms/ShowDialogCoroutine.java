/*
 * One-argument suspend lambda, bound to a phone confirmation view model, that launches a
 * loading-state update in that view model's scope and returns without waiting for it. It takes
 * only a continuation, so it starts with no scope or input value.
 */
package app.auth.sms;

import kotlin.ResultKt;
import app.ui.util.ScopedViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowDialogCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final PhoneConfirmationViewModel $this_showDialog;

    public ShowDialogCoroutine(PhoneConfirmationViewModel phoneConfirmationViewModel, Continuation continuation) {
        super(1, continuation);
        this.$this_showDialog = phoneConfirmationViewModel;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new ShowDialogCoroutine(this.$this_showDialog, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // invoke always builds a new instance through create, so one instance can be started many
        // times.
        return ((ShowDialogCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PhoneConfirmationViewModel.Companion phoneConfirmationKeys = PhoneConfirmationViewModel.Companion;
        // Marks the resend request as loading.
        ScopedViewModel.launchInScope(this.$this_showDialog, new LoadingStateUpdater(true, 1));
        return Unit.INSTANCE;
    }
}
