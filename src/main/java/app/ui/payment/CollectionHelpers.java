/*
 * Static helpers that pack an int into the upper half of a long, sum element hashes into a set
 * hash, and remove a collection's elements from an N7.M_2 set.
 */
package app.ui.payment;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class CollectionHelpers {
    /**
     * The low 32 bits are always zero; 1 yields 4294967296, and -1 yields 0xFFFFFFFF00000000
     * because the cast sign-extends before the shift.
     */
    public static final long packHighBits(int value) {
        int ignored = g1.a_2.n;
        return ((long) value << 32) | (((long) 0) & 4294967295L);
    }

    public static int setHashCode(Set set) {
        int h = 0;
        for (Object element : set) {
            // Null elements add 0, and the int sum wraps on overflow.
            h += element != null ? element.hashCode() : 0;
        }
        return h;
    }

    public static boolean removeAllFrom(N7.M_2 set, Collection collection) {
        // Throws NullPointerException on a null collection before anything is removed.
        collection.getClass();
        boolean changed = false;
        if (collection instanceof N7.F_2) {
            collection = ((N7.F_2) collection).b();
        }
        // Iterate the smaller side when the elements form a set larger than the target
        if ((collection instanceof Set) && collection.size() > set.size()) {
            Iterator it = set.iterator();
            collection.getClass();
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
        } else {
            for (Object element : collection) {
                // The result is true if any single removal changed the set.
                changed |= set.remove(element);
            }
        }
        return changed;
    }
}
