/*
 * Suspend body with no arguments that sets the view model's loadingState to true and returns Unit.
 * It pairs with DisableFlagOnErrorLambda, which clears the same flag.
 */
package app.ui.corporate;

import corporatesettings.CorporateSettingsViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class EnableFlagLambda extends SuspendLambda implements Function1<Object, Object> {
    public final CorporateSettingsViewModel $tmp0_rcvr;

    public EnableFlagLambda(CorporateSettingsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        // Arity 1 is right because the only parameter is the continuation.
        super(1, continuation);
        this.$tmp0_rcvr = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        // A new instance per call shares only the view model reference.
        return new EnableFlagLambda(this.$tmp0_rcvr, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The sole argument must be a Continuation; it becomes the completion of the new instance.
        return ((EnableFlagLambda) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow loading = this.$tmp0_rcvr.loadingState;
        Boolean value = Boolean.TRUE;
        // Calling getClass throws NullPointerException if loadingState is null, before the flag is
        // set.
        loading.getClass();
        loading.setValue(value);
        return Unit.INSTANCE;
    }
}
