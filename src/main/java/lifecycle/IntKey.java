/*
 * Immutable key wrapping one int, so two instances holding the same int compare equal and hash
 * alike.
 */
package lifecycle;

import java.util.Arrays;

import java.util.Objects;

public final class IntKey {

    public final int value;

    public IntKey(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            return (obj instanceof IntKey) && this.value == ((IntKey) obj).value && Objects.equals(null, null) && Objects.equals(null, null);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The array's other slots are fixed constants, so the hash depends only on value, as
        // equals does.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value), Boolean.FALSE, null, null});
    }
}
