/*
 * One-argument suspend step that switches the confirmation view model's loading flag on. invoke
 * makes a fresh instance through create and runs its body at once with Unit.
 * ClearLoadingErrorHandler sets the same flag back to false.
 */
package app.auth.sms;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

public final class SetLoadingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final PhoneConfirmationViewModel this$0;

    public SetLoadingCoroutine(PhoneConfirmationViewModel phoneConfirmationViewModel, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.this$0 = phoneConfirmationViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new SetLoadingCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SetLoadingCoroutine create = (SetLoadingCoroutine) create((kotlin.coroutines.Continuation) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only when the resumed value is a failure; the Unit from invoke lets it
        // continue.
        ResultKt.throwOnFailure(obj);
        PhoneConfirmationViewModel.setLoading(this.this$0, true);
        return kotlin.Unit.INSTANCE;
    }
}
