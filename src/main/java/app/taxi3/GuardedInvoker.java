package app.taxi3;

/**
 * Runs the action only when not hidden and the index is non-negative.
 */
public final class GuardedInvoker implements ph.a_2 {

    public final boolean hidden;

    public final int index;

    public final ph.a_2 action;

    public GuardedInvoker(int i, ph.a_2 function0, boolean z) {
        this.hidden = z;
        this.index = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // A negative index counts as no valid position, so the click is ignored.
        if (!this.hidden && this.index >= 0) {
            this.action.invoke();
        }
        return Zg.z_2.a;
    }
}
