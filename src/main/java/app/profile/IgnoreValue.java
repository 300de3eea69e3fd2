package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A change handler that keeps nothing, for a field that shows a value it doesn't edit (the
 * profile's phone number): kind 29 of the merged app.cydezo.SwitchFunction1.
 */
public final class IgnoreValue implements Function1 {
    public final int kind;

    public IgnoreValue(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
