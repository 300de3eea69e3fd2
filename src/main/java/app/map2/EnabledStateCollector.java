/*
 * One-shot suspend block that reports whether something should be enabled: true only when the
 * vehicle state holds null and the loading state is false. It reads both Compose states at the
 * moment it runs, so a later change is not seen until the block is launched again.
 */
package app.map2;

import kotlin.jvm.functions.Function1;

public final class EnabledStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Function1 $onEnabled;
    public final androidx.compose.runtime.MutableState $vehicleState;
    public final androidx.compose.runtime.MutableState $loadingState;

    public EnabledStateCollector(Function1 onEnabled, androidx.compose.runtime.MutableState $vehicleState, androidx.compose.runtime.MutableState $loadingState, kotlin.coroutines.Continuation $completion) {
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
        return ((EnabledStateCollector) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        // Example: vehicle null and loading false gives true, while a selected vehicle or loading
        // true gives false. The loading state must hold a Boolean, since it is unboxed here.
        this.$onEnabled.invoke(Boolean.valueOf((this.$vehicleState.getValue() == null) && !((Boolean) this.$loadingState.getValue()).booleanValue()));
        return kotlin.Unit.INSTANCE;
    }
}
