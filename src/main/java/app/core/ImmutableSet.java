/*
 * Read-only set base whose equals follows the Set contract: two sets are equal when they have the
 * same size and this set contains all of the other set's elements. The hash comes from
 * CollectionHelpers.setHashCode.
 */
package app.core;

import app.ui.payment.CollectionHelpers;

import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set, j$.util.Set {
    /**
     * transient, so Java serialization leaves this list out.
     */
    public transient ImmutableList asList;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    if (size() == set.size() && containsAll(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    // treated as not equal
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return CollectionHelpers.setHashCode(this);
    }
}
