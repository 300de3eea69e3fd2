/*
 * Click handler that runs the wrapped action only when hidden is false and index is not negative,
 * and otherwise just returns Unit.
 */
package app.taxi3;

public final class GuardedInvoker implements kotlin.jvm.functions.Function0 {

    public final boolean hidden;

    public final int index;

    public final kotlin.jvm.functions.Function0 action;

    public GuardedInvoker(int i, kotlin.jvm.functions.Function0 function0, boolean z) {
        this.hidden = z;
        this.index = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Example: index -1, or hidden true, skips the action; index 0 with hidden false runs it.
        if (!this.hidden && this.index >= 0) {
            this.action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
