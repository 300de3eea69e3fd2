/*
 * INSTANCE is an A9.d_2 whose a() never returns normally. Class initialisation also passes J.K_2.u
 * a nested O6.a_2.i/O6.a_2.e chain over O7.a_2(1) and the values 2 to 8.
 */
package app.ui.payment;

public final class FieldEncoderFour implements A9.d_2 {
    public static final FieldEncoderFour INSTANCE = new FieldEncoderFour();

    static {
        J.K_2.u(O6.a_2.i(O7.d_2.class, O6.a_2.e(O6.a_2.i(O7.d_2.class, O6.a_2.e(O6.a_2.i(O7.d_2.class, O6.a_2.e(O6.a_2.i(O7.d_2.class, O6.a_2.e(O6.a_2.i(O7.d_2.class, O6.a_2.e(O6.a_2.i(O7.d_2.class, O6.a_2.e(O6.a_2.i(O7.d_2.class, O6.a_2.e(O6.a_2.i(O7.d_2.class, new O7.a_2(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void a(Object value, Object output) {
        // Always fails: null throws NullPointerException, anything else ClassCastException.
        if (value == null) {
            // The cast runs before throw null, so a null value with an output that is not an
            // A9.e_2 throws ClassCastException.
            A9.e_2 context = (A9.e_2) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
