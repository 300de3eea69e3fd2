/*
 * Zero-argument callback that performs one fixed action on a Compose MutableState, chosen by kind
 * at construction. Most kinds store TRUE or FALSE; others store null, a string or a text field
 * value, toggle the boolean, or read the state instead of writing it. Writing kinds return Unit
 * and reading kinds return the value they compute, so one class serves many call sites.
 */
package app.startup;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.compat.calls.TextFieldValue;

import java.util.Collection;

import androidx.compose.runtime.MutableState;



public final class BooleanStateSetter implements Function0 {
    /**
     * Selects the branch in invoke; it is fixed for the object's life, so a remembered instance
     * always performs the same action.
     */
    public final int kind;
    /**
     * The state that is read or written; its value type must match the kind, because branches cast
     * it without checks.
     */
    public final MutableState state;

    public BooleanStateSetter(int i, MutableState mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                // Stores a String rather than a Boolean, so this kind suits a state that holds
                // text.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                // Read-only: expects a Pair of a Number and a Collection and returns the larger of
                // the number and the collection's size. Example: Pair(3, five-element list) gives
                // 5, and Pair(8, empty list) gives 8.
                return Integer.valueOf(Math.max(((Number) ((Pair) this.state.getValue()).getFirst()).intValue(), ((Collection) ((Pair) this.state.getValue()).getSecond()).size()));
            case 11:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                // Read-only: returns the stored Boolean, and getClass raises a
                // NullPointerException if the state holds null.
                Boolean bool = (Boolean) this.state.getValue();
                bool.getClass();
                return bool;
            case 17:
                MutableState mutableState = this.state;
                // Toggles the flag; because the value is unboxed, a null value throws instead of
                // toggling.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    mutableState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                // Kinds 22 and 23 both clear the state to null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any kind outside 0..27, including negative ones, resets the state to the text field
            // value built by TextFieldValue(7, 0L, null).
            default:
                this.state.setValue(TextFieldValue.TextFieldValue(7, 0L, null));
                return Unit.INSTANCE;
        }
    }
}
