package app.carlist.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action only while the flag is false (a busy list, a toggle already on): kinds 0 to 2 of
 * the merged app.carlist.flow.ComposerAction, whose other kind is Intercom's voice input.
 */
public final class GuardedAction implements Function0 {
    public final Function0 action;
    public final boolean enabled;
    public final int kind;

    public GuardedAction(int kind, Function0 action, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                if (!this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No guarded action of kind " + this.kind);
        }
    }
}
