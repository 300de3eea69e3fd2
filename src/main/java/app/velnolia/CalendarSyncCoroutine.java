/*
 * Suspend lambda that starts a separate DateSelectedSender coroutine in the view model scope with
 * the start and end date strings, then returns without waiting for it. create copies the captured
 * values into a new instance bound to the given continuation. invoke chains create and
 * invokeSuspend with Unit.
 */
package app.velnolia;

import kotlin.ResultKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CalendarSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VelnoLiaViewModel viewModel;
    public final String startDate;
    public final String endDate;

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        VelnoLiaViewModel velnoLiaViewModel = this.viewModel;
        String str = this.startDate;
        String str2 = this.endDate;
        Continuation coroutine = new CalendarSyncCoroutine(velnoLiaViewModel, str, str2, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CalendarSyncCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the resumed value is a failure result, so a failed
        // resumption never launches the send.
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this.viewModel);
        VelnoLiaViewModel velnoLiaViewModel = this.viewModel;
        String str = this.startDate;
        String str2 = this.endDate;
        // Launching in the view model scope ties the send to the view model's lifetime. The send
        // is cancelled when the view model is cleared, not when this coroutine ends.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DateSelectedSender(velnoLiaViewModel, str, str2, null));
        return Unit.INSTANCE;
    }

    public CalendarSyncCoroutine(VelnoLiaViewModel velnoLiaViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = velnoLiaViewModel;
        this.startDate = str;
        this.endDate = str2;
    }
}
