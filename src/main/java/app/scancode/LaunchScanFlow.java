/*
 * Coroutine body that starts collecting the scan view model's state in the scope it is invoked
 * with. create copies the lambda and stores the CoroutineScope. invokeSuspend reads that scope
 * back, launches a ScanCodeStateCollector job in it and registers a SwitchLambda to run when the
 * job completes. The body never suspends and returns Unit as soon as the job is launched.
 */
package app.scancode;

import kotlinx.coroutines.CoroutineScope;
import app.functions.CoroutineLauncher;

import kotlin.ResultKt;

import app.dispatch3.callbacks.SwitchLambda;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class LaunchScanFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend runs, which casts it to CoroutineScope.
     */
    public Object scope;
    public final ScanCodeViewModel viewModel;

    public LaunchScanFlow(ScanCodeViewModel scanCodeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = scanCodeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchScanFlow launchScanFlow = new LaunchScanFlow(this.viewModel, continuation);
        launchScanFlow.scope = obj;
        return launchScanFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the continuation was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ScanCodeViewModel scanCodeViewModel = this.viewModel;
        CoroutineLauncher.launch(coroutineScope, null, 0, new ScanCodeStateCollector(scanCodeViewModel, null), 3)
                .invokeOnCompletion((kotlin.jvm.functions.Function1) new SwitchLambda(6, scanCodeViewModel));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy, so the scope stored by one invocation is never seen by
        // another.
        LaunchScanFlow launchScanFlow = (LaunchScanFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchScanFlow.invokeSuspend(unit);
        return unit;
    }
}
