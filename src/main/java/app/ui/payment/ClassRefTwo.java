/*
 * Holds one shared INSTANCE, built before the static block hands J.K_2.u a nested O6.a_2 chain
 * seeded with FieldTagImpl(1) and numbered 2 through 4.
 */
package app.ui.payment;

public final class ClassRefTwo implements A9.d_2 {
    public static final ClassRefTwo INSTANCE = new ClassRefTwo();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        Class<FieldTag> tagType1 = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        J.K_2.u(O6.a_2.i(FieldTag.class,
                O6.a_2.e(O6.a_2.i(tagType2, O6.a_2.e(O6.a_2.i(tagType1, O6.a_2.e(O6.a_2.i(tagType, new FieldTagImpl(1)), 2)), 3)), 4)));
    }

    // Null values fail after the context cast; any other value is rejected.
    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            A9.e_2 encoderContext = (A9.e_2) context;
            // A null context passes this cast and then ends in NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
