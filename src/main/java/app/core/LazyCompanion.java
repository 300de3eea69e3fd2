/*
 * Static factories that build Binding and Named objects with empty item lists, pick a lazy-value
 * holder from a type code, and turn argument lists into arrays.
 */
package app.core;

import android.content.Context;

import listutil.ArrayUtils;
import listutil.CollectionSizes;
import listutil.EmptyItemList;
import app.functions.UnexpectedBranchException;
import textres.Binding;
import textres.Named;
import textres.PaymentResult;
import functions.Initializer;
import lazyinit.LazyCached;
import lazyinit.LazyDefault;
import lazyinit.LazyPlain;
import lazyinit.LazySynchronized;
import lazyinit.LazyValue;
import helpers.LayoutTypeHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class LazyCompanion {
    public static final int ZERO = 0;
    /**
     * The same empty list instance is passed as both list arguments.
     */
    public static final Binding createBinding(int id) {
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        return new Binding(id, emptyList, emptyList);
    }

    public static final Named createNamed(String name) {
        return new Named(name, EmptyItemList.INSTANCE);
    }

    /**
     * typeOf maps sys to a code. For code 0 the initializer goes straight into a LazyPlain. For 1
     * it goes into a LazySynchronized, and for 2 into a LazyCached; both also get
     * LazyDefault.INSTANCE as their mode. Any other code throws UnexpectedBranchException(0).
     * LazyDefault is read only on the non-zero path.
     */
    public static LazyValue createSpec(int sys, Initializer init) {
        int type = LayoutTypeHelper.typeOf(sys);
        if (type != ZERO) {
            LazyDefault lazyDefault = LazyDefault.INSTANCE;
            if (type == 1) {
                LazySynchronized lazySynchronized = new LazySynchronized();
                lazySynchronized.initializer = init;
                lazySynchronized.mode = lazyDefault;
                return lazySynchronized;
            } else if (type == 2) {
                LazyCached lazyCached = new LazyCached();
                lazyCached.initializer = init;
                lazyCached.mode = lazyDefault;
                return lazyCached;
            } else {
                throw new UnexpectedBranchException(0);
            }
        }
        return new LazyPlain(init);
    }

    public static Binding createWithArgs(int id, Object[] args) {
        return new Binding(id, EmptyItemList.INSTANCE, ArrayUtils.toList(args));
    }

    /**
     * Builds a new array in the list's order. Each PaymentResult is replaced by the result of
     * resolve(context), and every other element passes through unchanged. For example,
     * [PaymentResult p, 5] becomes [p.resolve(context), 5].
     */
    public static final Object[] resolveArgs(Context context, List args) {
        Collection arrayList = new ArrayList(CollectionSizes.capacityFor((Iterable) args, 10));
        Iterator it = args.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof PaymentResult) {
                next = ((PaymentResult) next).resolve(context);
            }
            arrayList.add(next);
        }
        // A zero-length array lets toArray allocate one of exactly the right size. An empty list
        // yields an empty array.
        Object[] array = arrayList.toArray(new Object[ZERO]);
        return array;
    }
}
