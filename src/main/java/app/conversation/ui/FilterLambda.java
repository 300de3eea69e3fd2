/*
 * Maps one value for a filter: in mode 0 a Boolean becomes true only when it is true and state is
 * not disabled, otherwise a Pf.a_2 entry is paired with state.address in a one-element list.
 */
package app.conversation.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

public final class FilterLambda implements Function1 {
    public final FieldElement state;
    public final int mode;

    public FilterLambda(FieldElement state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                return ((Boolean) o).booleanValue() && !state.disabled;
            default:
                Pf.a_2 entry = (Pf.a_2) o;
                Kf.Y_2 addressConfig = state.address;
                return Collections.singletonList(new kotlin.Pair(addressConfig, entry));
        }
    }
}
