/*
 * Shares one instance whose a method throws on every call, and a non-null value gives
 * ClassCastException. Loading the class builds an eleven-level O6.a_2 nesting over d_2.class, with
 * a_2(1) innermost and e arguments 2 through 11 outward.
 */
package app.ui.payment;

import O7.a_2;
import O7.d_2;

import java.util.HashMap;

import j$.util.DesugarCollections;

public final class TypeMatcher3 implements A9.d_2 {
    public static final TypeMatcher3 INSTANCE = new TypeMatcher3();

    static {
        HashMap map = O6.a_2.i(d_2.class,
                O6.a_2.e(O6.a_2.i(d_2.class,
                O6.a_2.e(O6.a_2.i(d_2.class,
                O6.a_2.e(O6.a_2.i(d_2.class,
                O6.a_2.e(O6.a_2.i(d_2.class,
                O6.a_2.e(O6.a_2.i(d_2.class,
                O6.a_2.e(O6.a_2.i(d_2.class,
                O6.a_2.e(O6.a_2.i(d_2.class,
                O6.a_2.e(O6.a_2.i(d_2.class,
                O6.a_2.e(O6.a_2.i(d_2.class,
                O6.a_2.e(O6.a_2.i(d_2.class, new a_2(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
        DesugarCollections.unmodifiableMap(new HashMap<>(map));
        // J.K_2.u receives a one-level map over d_2.class that holds a_2(12).
        J.K_2.u(O6.a_2.i(d_2.class, new a_2(12)));
    }

    @Override
    public final void a(Object value, Object target) {
        if (value == null) {
            A9.e_2 context = (A9.e_2) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
