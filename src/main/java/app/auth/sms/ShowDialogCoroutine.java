package app.auth.sms;

import app.core.ResultUtils;
import app.ui.util.ScopedViewModel;
import coroutine.Continuation;
import coroutine.impl.ArityLambda;
import lang.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes no arguments apart from the continuation, hence arity 1, and only updates state.
 */
public final class ShowDialogCoroutine extends ArityLambda implements Function1 {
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
        return ((ShowDialogCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        PhoneConfirmationKeys phoneConfirmationKeys = PhoneConfirmationViewModel.Companion;
        // Marks the resend request as loading.
        ScopedViewModel.launchInScope(this.$this_showDialog, new StateTransformMapper(true, 1));
        return Unit.INSTANCE;
    }
}
