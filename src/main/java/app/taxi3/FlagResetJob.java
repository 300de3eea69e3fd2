/*
 * Coroutine body that collapses an expanded element. If the captured MutableState reads true, it
 * hides the software keyboard when a controller is present and then sets the state to false. When
 * the state is already false, it returns at once without touching the keyboard.
 */
package app.taxi3;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import androidx.compose.ui.platform.SoftwareKeyboardController;


public final class FlagResetJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final SoftwareKeyboardController cleanup;

    public final MutableState expanded;

    public FlagResetJob(SoftwareKeyboardController controller, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.cleanup = controller;
        this.expanded = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FlagResetJob(this.cleanup, this.expanded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagResetJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.expanded;
        boolean isExpanded = ((Boolean) mutableState.getValue()).booleanValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (!isExpanded) {
            return unit;
        }
        SoftwareKeyboardController controller = this.cleanup;
        // The controller may be null, in which case only the state is reset.
        if (controller != null) {
            ((SoftwareKeyboardController) controller).hide();
        }
        // Set after hiding, so the state reads false when the job finishes whether or not a
        // keyboard controller existed.
        mutableState.setValue(Boolean.FALSE);
        return unit;
    }
}
