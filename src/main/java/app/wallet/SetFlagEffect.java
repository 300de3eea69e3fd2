/*
 * Runs on a Throwable result and writes the negation of the captured flag into the view model's
 * auto top-up state flow: a flag of true stores false and false stores true. The Throwable itself
 * is ignored.
 */
package app.wallet;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WalletViewModel viewModel;

    public final boolean flag;

    public SetFlagEffect(WalletViewModel walletViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
        this.flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagEffect(this.viewModel, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {
        ((SetFlagEffect) create((Throwable) coroutine, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // Both invoke and invokeSuspend report false, independent of the value written.
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlow = this.viewModel.getAutoTopUpFlow();
        // Negated here, so the flow ends up opposite to the flag given at construction.
        Boolean value = !this.flag;
        stateFlow.setValue(value);
        return Boolean.FALSE;
    }
}
