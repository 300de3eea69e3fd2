/*
 * Suspend body taking a Throwable that ignores the throwable and sets the view model's
 * loadingState to false. It returns Boolean.FALSE rather than Unit.
 */
package app.ui.corporate;

import corporatesettings.CorporateSettingsViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DisableFlagOnErrorLambda extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * View model whose loadingState this body clears.
     */
    public final CorporateSettingsViewModel $tmp0_rcvr;

    public DisableFlagOnErrorLambda(CorporateSettingsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$tmp0_rcvr = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The incoming Throwable is not stored; the body never needs it.
        return new DisableFlagOnErrorLambda(this.$tmp0_rcvr, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to Throwable means a non-throwable argument fails with ClassCastException before
        // the flag changes.
        return ((DisableFlagOnErrorLambda) create((Throwable) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow loading = this.$tmp0_rcvr.loadingState;
        Boolean value = Boolean.FALSE;
        // Calling getClass throws NullPointerException if loadingState is null, before setValue is
        // reached.
        loading.getClass();
        loading.setValue(value);
        return value;
    }
}
