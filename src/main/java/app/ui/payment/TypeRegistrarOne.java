/*
 * Singleton A9.d_2; class loading passes J.K_2.u one O6.a_2.e level with 2 over CastTarget.class
 * and ArityLambda(1).
 */
package app.ui.payment;

public final class TypeRegistrarOne implements A9.d_2 {
    public static final TypeRegistrarOne INSTANCE;

    static {
        INSTANCE = new TypeRegistrarOne();
        Class<CastTarget> target = CastTarget.class;
        J.K_2.u(O6.a_2.i(target, O6.a_2.e(O6.a_2.i(target, new ArityLambda(1)), 2)));
    }

    /**
     * Always throws: NullPointerException after casting args for a null value, or
     * ClassCastException otherwise.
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
