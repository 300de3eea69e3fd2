/*
 * Adjusts a shared Compose integer state as a one-shot coroutine. It raises the value to at least
 * minSlots, then falls back to fallbackSlots if the value is still zero. The state object is
 * shared with the caller, so any reader of that state sees the write.
 */
package app.map2;

import kotlin.ResultKt;

public final class MinSlotsUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int minSlots;
    public final int fallbackSlots;
    public final androidx.compose.runtime.MutableIntState state;

    public MinSlotsUpdater(int minSlots, int fallbackSlots, androidx.compose.runtime.MutableIntState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.minSlots = minSlots;
        this.fallbackSlots = fallbackSlots;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MinSlotsUpdater(this.minSlots, this.fallbackSlots, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MinSlotsUpdater updater = (MinSlotsUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableIntState state = (androidx.compose.runtime.MutableIntState) this.state;
        // This step only raises the value and never lowers it: with state 2 and minSlots 5 the
        // state becomes 5, and with state 7 it stays 7.
        if (this.minSlots > state.getIntValue()) {
            state.setIntValue(this.minSlots);
        }
        // Zero survives the step above only when minSlots is not positive; for example, state 0,
        // minSlots 0 and fallbackSlots 3 give 3.
        if (state.getIntValue() == 0) {
            state.setIntValue(this.fallbackSlots);
        }
        return kotlin.Unit.INSTANCE;
    }
}
