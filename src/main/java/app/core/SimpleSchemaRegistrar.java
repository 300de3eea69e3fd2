package app.core;

/**
 * Encoder registrar whose schema is a single level.
 */
public final class SimpleSchemaRegistrar implements A9.d_2 {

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
        // Schema registered once at class load, before INSTANCE exists.
        J.K_2.u(J.K_2.r(N7.Q_2.class, new N7.N_2(1)));
    }

    public static final SimpleSchemaRegistrar INSTANCE = new SimpleSchemaRegistrar();
}
