package app.core;

/**
 * Encoder registrar whose schema wraps one level tagged 2.
 */
public final class IndexedSchemaRegistrar implements A9.d_2 {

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
        // Inner schema is wrapped once with index 2, then registered.
        J.K_2.u(J.K_2.r(N7.Q_2.class, J.K_2.i(J.K_2.r(cls, new N7.N_2(1)), 2)));
    }

    public static final IndexedSchemaRegistrar INSTANCE = new IndexedSchemaRegistrar();
}
