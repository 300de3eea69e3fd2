package app.map2;

/**
 * When both inputs are true, it marks the vehicles stale (they reload) and sets the paused flag to
 * false; in every other case it does nothing.
 */
public final class BothTrueResetCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean Z$0;
    public boolean Z$1;
    public final SharingViewModel owner;

    public BothTrueResetCollector(SharingViewModel owner, kotlin.coroutines.Continuation $completion) {
        super(3, $completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object b1raw, Object b2raw, Object completion) {
        // Every pair of values runs on a fresh instance, so the flags never leak between
        // emissions.
        BothTrueResetCollector resetCollector = new BothTrueResetCollector(this.owner, (kotlin.coroutines.Continuation) completion);
        resetCollector.Z$0 = ((Boolean) b1raw).booleanValue();
        resetCollector.Z$1 = ((Boolean) b2raw).booleanValue();
        return resetCollector.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        if (this.Z$0 && this.Z$1) {
            this.owner.vehiclesFetcher.invalidate();
            this.owner.isPaused.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
