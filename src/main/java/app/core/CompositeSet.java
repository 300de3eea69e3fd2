/*
 * A set whose kind, fixed at construction, chooses how removeAll works: kinds 0 and 1 delegate to
 * helper classes, and any other kind uses the strategy below. retainAll behaves the same for every
 * kind.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import app.ui.payment.CollectionHelpers;
import app.ui.payment.SetOperations;
import collect.WrappedSet;

public abstract class CompositeSet extends AbstractSet {
    public final int kind;

    public CompositeSet(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public boolean removeAll(Collection elements) {
        boolean updated;
        switch (kind) {
            case 0:
                return CollectionHelpers.removeAllFrom(this, elements);
            case 1:
                return SetOperations.removeAllFrom(this, elements);
            default:
                // getClass() on a null collection throws NullPointerException before any element
                // is removed.
                elements.getClass();
                // A WrappedSet is replaced by its inner() collection, so the size test and the
                // lookups run on the unwrapped collection.
                if (elements instanceof WrappedSet) {
                    elements = ((WrappedSet) elements).inner();
                }
                // When the argument is a larger Set, it is cheaper to walk this smaller set and
                // query the argument: 3 elements here against 10 there means 3 lookups instead of
                // 10 remove calls.
                if ((elements instanceof Set) && ((Set) elements).size() > this.size()) {
                    Iterator it = iterator();
                    elements.getClass();
                    updated = false;
                    while (it.hasNext()) {
                        if (elements.contains(it.next())) {
                            it.remove();
                            updated = true;
                        }
                    }
                } else {
                    updated = false;
                    for (Object element : elements) {
                        // The non-short-circuit |= keeps calling remove after the first success,
                        // so every listed element is removed.
                        updated |= remove(element);
                    }
                }
                return updated;
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // Each branch null-checks the argument, then AbstractCollection.retainAll drops
                // every element of this set that the argument does not contain.
                collection.getClass();
                return super.retainAll((Collection<?>) collection);
            case 1:
                collection.getClass();
                return super.retainAll((Collection<?>) collection);
            default:
                collection.getClass();
                return super.retainAll((Collection<?>) collection);
        }
    }
}
