/*
 * Coroutine body that clears focus from the held FocusManager, but only when the captured
 * MutableState reads true at the moment it runs. create copies both captured references into a
 * fresh instance for each launch, and invoke runs that copy with Unit. The state is read once per
 * run rather than observed.
 */
package app.taxi3;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import androidx.compose.ui.focus.FocusManager;

public final class ConditionalRefresh extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FocusManager target;

    public final MutableState visibleState;

    public ConditionalRefresh(FocusManager focusTarget, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.target = focusTarget;
        this.visibleState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MutableState mutableState = this.visibleState;
        return new ConditionalRefresh(this.target, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConditionalRefresh) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast assumes the state holds a non-null Boolean; any other value throws before focus
        // is touched.
        if (((Boolean) this.visibleState.getValue()).booleanValue()) {
            // The false argument is clearFocus's force flag, so the clear is not forced.
            this.target.clearFocus(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
