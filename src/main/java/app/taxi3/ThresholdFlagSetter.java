/*
 * Coroutine body that turns a visibility flag on once the scroll position passes a threshold. Each
 * run reads the captured MutableState and the ScrollState value once. This code only ever sets the
 * flag to true, so it stays on after the first run that sees the position beyond the threshold.
 */
package app.taxi3;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

public final class ThresholdFlagSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final androidx.compose.foundation.ScrollState pagerState;

    public final int threshold;

    public final MutableState visibleFlag;

    public ThresholdFlagSetter(androidx.compose.foundation.ScrollState scrollState, int i, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.pagerState = scrollState;
        this.threshold = i;
        this.visibleFlag = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        int i = this.threshold;
        MutableState mutableState = this.visibleFlag;
        // Each launch gets a fresh instance holding the same scroll state, threshold and flag
        // references.
        return new ThresholdFlagSetter(this.pagerState, i, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThresholdFlagSetter) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.visibleFlag;
        boolean visible = ((Boolean) mutableState.getValue()).booleanValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Strictly greater: with threshold 100, a scroll value of 100 leaves the flag off and 101
        // turns it on.
        if (!visible && this.pagerState.getValue() > this.threshold) {
            mutableState.setValue(Boolean.TRUE);
        }
        return unit;
    }
}
