/*
 * Exposes one shared instance of an A9.d_2 whose a method throws on every call. Loading the class
 * first runs a static block that nests J.K_2 calls over N7.Q_2 with the arguments 2 and 3.
 */
package app.core;

public final class NestedSchemaRegistrar implements A9.d_2 {

    // Encoding is not supported: only the argument types are checked before failing.
    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            A9.e_2 encoderContext = (A9.e_2) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<N7.Q_2> cls = N7.Q_2.class;
        Class<N7.Q_2> cls2 = N7.Q_2.class;
        J.K_2.u(J.K_2.r(N7.Q_2.class, J.K_2.i(J.K_2.r(cls2, J.K_2.i(J.K_2.r(cls, new N7.N_2(1)), 2)), 3)));
    }

    public static final NestedSchemaRegistrar INSTANCE = new NestedSchemaRegistrar();
}
