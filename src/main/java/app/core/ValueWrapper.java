/*
 * Wraps one ImmutableArray taken from a builder and compares wrappers by that value.
 */
package app.core;

import app.dispatch.ValueWrapperBuilder;
import app.objects.ObjectUtils;
import java.util.Arrays;

public final class ValueWrapper {

    public final ImmutableArray value;

    public ValueWrapper(ValueWrapperBuilder builder) {
        this.value = (ImmutableArray) builder.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ValueWrapper)) {
            return false;
        }

        ValueWrapper wrapper = (ValueWrapper) other;
        // Equality delegates to ObjectUtils.equal on the two wrapped values.
        return ObjectUtils.equal(this.value, wrapper.value);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, which gives 31 plus the value's hash, or 31 for a null
        // value.
        return Arrays.hashCode((Object[]) new Object[] {this.value});
    }
}
