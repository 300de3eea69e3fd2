/*
 * Shares one instance whose a method throws on every call, ClassCastException for a non-null
 * value; loading the class passes J.K_2.u a three-level O6.a_2 nesting over d_2.class.
 */
package app.ui.payment;

import O7.a_2;
import O7.d_2;

public final class TypeMatcher1 implements A9.d_2 {
    public static final TypeMatcher1 INSTANCE = new TypeMatcher1();

    static {
        J.K_2.u(O6.a_2.i(d_2.class,
                O6.a_2.e(O6.a_2.i(d_2.class,
                O6.a_2.e(O6.a_2.i(d_2.class, new a_2(1)), 2)), 3)));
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
