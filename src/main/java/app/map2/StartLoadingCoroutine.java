/*
 * Suspend lambda that launches ChannelSenderRunner in the view model's scope only when the map
 * fragment's dragging flag is false. It sets the flag first, so later runs do nothing while the
 * flag stays true.
 */
package app.map2;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;

import app.functions.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StartLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public StartLoadingCoroutine(SharingViewModel rideviewmodel, Continuation continuation)
    {
        super(2, continuation);
        viewModel = rideviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new StartLoadingCoroutine(viewModel, continuation);
    }

    /**
     * Runs the body synchronously and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        ((StartLoadingCoroutine)create((CoroutineScope)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        // The flag is set before launching, so a later run that finds it true skips the launch;
        // nothing here resets it.
        if(!viewModel.mapFragmentState.dragging) {
            viewModel.mapFragmentState.dragging = Boolean.TRUE.booleanValue();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ChannelSenderRunner(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }

    public final SharingViewModel viewModel;
}
