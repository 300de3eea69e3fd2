package app.scancode;

import app.functions.CoroutineScope;
import app.functions.CoroutineLauncher;

import app.core.ResultUtils;

import app.dispatch3.SwitchLambda;

import kotlin.Unit;

import coroutine.impl.ArityLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that starts collecting the scan state and attaches a completion handler to the
 * job.
 */
public final class LaunchScanFlow extends ArityLambda implements Function2 {
    public Object scope;
    public final ScanCodeViewModel viewModel;

    public LaunchScanFlow(ScanCodeViewModel scanCodeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = scanCodeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchScanFlow launchScanFlow = new LaunchScanFlow(this.viewModel, continuation);
        // The scope is given through create, so invokeSuspend reads it from this field.
        launchScanFlow.scope = obj;
        return launchScanFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resumed value carries a failure.
        ResultUtils.checkResult(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ScanCodeViewModel scanCodeViewModel = this.viewModel;
        CoroutineLauncher.launch(coroutineScope, null, 0, new ScanCodeStateCollector(scanCodeViewModel, null), 3)
                .addCompletionHandler(new SwitchLambda(6, scanCodeViewModel));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchScanFlow launchScanFlow = (LaunchScanFlow) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs synchronously because the body never suspends.
        launchScanFlow.invokeSuspend(unit);
        return unit;
    }
}
