/*
 * Callback that clears focus through the stored FocusManager and then runs the wrapped action,
 * returning Unit.
 */
package app.profile;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DisposeThenRun implements Function0 {
    public final int classId;
    public final Function0 action;
    public final FocusManager focusState;

    public DisposeThenRun(FocusManager focusState, Function0 function0, int i) {
        this.classId = i;
        this.action = function0;
        this.focusState = focusState;
    }

    @Override // app.lambdas.Function0
    public final Object invoke() {
        // Focus is cleared before the action runs, so the action already observes the cleared
        // focus state.
        app.compat.calls.FocusManager.clearFocus(this.focusState);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
