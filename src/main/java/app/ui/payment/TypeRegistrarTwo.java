/*
 * Singleton A9.d_2. Loading the class passes J.K_2.u a chain of O6.a_2.i and O6.a_2.e calls over
 * CastTarget.class, starting from ArityLambda(1) and using 2 through 5.
 */
package app.ui.payment;

public final class TypeRegistrarTwo implements A9.d_2 {
    public static final TypeRegistrarTwo INSTANCE;

    static {
        INSTANCE = new TypeRegistrarTwo();
        Class<CastTarget> target = CastTarget.class;
        Class<CastTarget> target2 = CastTarget.class;
        Class<CastTarget> target3 = CastTarget.class;
        Class<CastTarget> target4 = CastTarget.class;
        J.K_2.u(O6.a_2.i(target, O6.a_2.e(O6.a_2.i(target, O6.a_2.e(O6.a_2.i(target2, O6.a_2.e(O6.a_2.i(target3, O6.a_2.e(O6.a_2.i(target4, new ArityLambda(1)), 2)), 3)), 4)), 5)));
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
