package app.map2;

import kotlin.jvm.functions.Function1;

/**
 * Reports whether an action is enabled: this holds only while no vehicle is set and loading is
 * false.
 */
public final class EnabledStateCollector extends gh.i_2 implements ph.d_2 {
    public final Function1 $onEnabled;
    public final D0.e0_2 $vehicleState;
    public final D0.e0_2 $loadingState;

    public EnabledStateCollector(Function1 onEnabled, D0.e0_2 $vehicleState, D0.e0_2 $loadingState, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.$onEnabled = onEnabled;
        this.$vehicleState = $vehicleState;
        this.$loadingState = $loadingState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation $completion) {
        return new EnabledStateCollector(this.$onEnabled, this.$vehicleState, this.$loadingState, $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnabledStateCollector) create((Bh.C_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        N7.m0_2.c($result);
        // The loading state must hold a non-null Boolean, or unboxing it throws.
        this.$onEnabled.invoke(Boolean.valueOf((this.$vehicleState.getValue() == null) && !((Boolean) this.$loadingState.getValue()).booleanValue()));
        return kotlin.Unit.INSTANCE;
    }
}
