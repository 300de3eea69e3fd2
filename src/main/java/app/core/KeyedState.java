/*
 * Value holder for a StateKey and an Integer taken from a KeyedStateBuilder, compared and hashed
 * on both.
 */
package app.core;

import app.state.KeyedStateBuilder;
import app.util.Checks;

import java.util.Arrays;

public final class KeyedState {
    public final StateKey key;
    public final Integer number;

    public KeyedState(KeyedStateBuilder builder) {
        // The casts throw ClassCastException if the builder holds other types.
        key = (StateKey) builder.key;
        number = (Integer) builder.number;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyedState)) {
            return false;
        }
        KeyedState keyedState = (KeyedState) obj;
        StateKey otherKey = keyedState.key;
        return Checks.areEqual(this.key, otherKey) && Checks.areEqual(this.number, keyedState.number) && Checks.areEqual(null, null) && Checks.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        Integer currentNumber = number;
        // The hash covers the same two fields as equals, plus two fixed null slots, so equal
        // objects hash alike.
        return Arrays.hashCode(new Object[]{key, currentNumber, null, null});
    }
}
