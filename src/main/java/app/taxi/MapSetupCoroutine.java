/*
 * Coroutine body that configures a MapScope and then starts a child task. It installs a
 * NoOpLatLngListener as the map callback and adds a MapCallback and a SetupCallback. Last, it
 * launches a coroutine that runs DelayedInvokeTask over collectorBlock, in the scope this instance
 * was created with.
 */
package app.taxi;

import maps.MapScope;

import setup.SetupCallback;

import app.functions.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import app.map.flow.NoOpLatLngListener;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import callbacks.MapCallback;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MapSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MapScope builder;
    public final Function0 collectorBlock;
    /**
     * Set only by create, to the scope the coroutine runs in, so invokeSuspend can launch children
     * there; an instance built by the constructor alone has it null.
     */
    public Object coroutineScope;

    public MapSetupCoroutine(MapScope builder, Function0 collectorBlock, Continuation continuation) {
        super(2, continuation);
        this.builder = builder;
        this.collectorBlock = collectorBlock;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        MapSetupCoroutine setupCoroutine = new MapSetupCoroutine(builder, this.collectorBlock, continuation);
        setupCoroutine.coroutineScope = scope;
        return setupCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create records the scope before the body runs; invoking the body without going through
        // create would leave coroutineScope unset.
        MapSetupCoroutine setupCoroutine = (MapSetupCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CoroutineScope scope = (CoroutineScope) this.coroutineScope;

        NoOpLatLngListener mapListener = new NoOpLatLngListener();
        MapScope mapScope = this.builder;
        // The listener is set before the callbacks are added, so the scope is configured before
        // the child task starts.
        mapScope.setMapCallback(mapListener);

        MapCallback mapConfigurator = new MapCallback(12);
        mapScope.addCallback(mapConfigurator);

        SetupCallback lifecycleListener = new SetupCallback(7);
        mapScope.addListener(lifecycleListener);

        Function2 delayedInvokeTask = (s, c) -> new DelayedInvokeTask(this.collectorBlock).run((Continuation) c);
        // The launch is not awaited: the body returns Unit right after starting it, and
        // collectorBlock runs later in the captured scope.
        CoroutineLauncher.launch(scope, null, 0, delayedInvokeTask, 3);

        return Unit.INSTANCE;
    }
}
