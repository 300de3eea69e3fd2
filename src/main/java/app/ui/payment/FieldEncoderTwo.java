/*
 * INSTANCE is an A9.d_2 whose a() never returns normally. Class initialisation also passes J.K_2.u
 * a nested O6.a_2 chain over the values 3 to 5.
 */
package app.ui.payment;

public final class FieldEncoderTwo implements A9.d_2 {
    public static final FieldEncoderTwo INSTANCE = new FieldEncoderTwo();

    static {
        J.K_2.u(O6.a_2.i(O7.d_2.class, O6.a_2.e(O6.a_2.i(O7.d_2.class, O6.a_2.e(O6.a_2.i(O7.d_2.class, new O7.a_2(3)), 4)), 5)));
    }

    @Override
    public final void a(Object value, Object output) {
        // Always fails: null throws NullPointerException, anything else ClassCastException.
        if (value == null) {
            // The cast runs first, so a null value with a non-A9.e_2 output throws
            // ClassCastException.
            A9.e_2 context = (A9.e_2) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
