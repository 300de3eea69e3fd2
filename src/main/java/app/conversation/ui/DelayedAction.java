/*
 * Wraps a no-argument action as a callback that runs the action once per invoke and returns a
 * value chosen by kind.
 */
package app.conversation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public DelayedAction(int kind, Function0 function0) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Only kind 28 returns Boolean.TRUE; every other kind returns Unit.
            case 28:
                this.action.invoke();
                return Boolean.TRUE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
