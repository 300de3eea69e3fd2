/*
 * Singleton A9.d_2; class loading hands J.K_2.u a chain of O6.a_2.i and O6.a_2.e calls over
 * CastTarget.class, using 2 and 3.
 */
package app.ui.payment;

public final class TypeRegistrarFive implements A9.d_2 {
    public static final TypeRegistrarFive INSTANCE;

    static {
        INSTANCE = new TypeRegistrarFive();
        Class<CastTarget> target = CastTarget.class;
        Class<CastTarget> target2 = CastTarget.class;
        J.K_2.u(O6.a_2.i(target, O6.a_2.e(O6.a_2.i(target2, O6.a_2.e(O6.a_2.i(target, new ArityLambda(1)), 2)), 3)));
    }

    /**
     * Never returns normally: a null value casts args to A9.e_2 and then throws
     * NullPointerException, and any other value throws ClassCastException.
     */
    @Override
    public final void a(Object value, Object args) {
        if (value == null) {
            A9.e_2 castArgs = (A9.e_2) args;
            throw null;
        }
        throw new ClassCastException();
    }
}
