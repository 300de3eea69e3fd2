/*
 * Holds one shared INSTANCE, built before the static block hands J.K_2.u a nested O6.a_2 chain
 * seeded with FieldTagImpl(1) and numbered 2 through 5; all locals are FieldTag.class.
 */
package app.ui.payment;

public final class ClassRefThree implements A9.d_2 {
    public static final ClassRefThree INSTANCE = new ClassRefThree();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        Class<FieldTag> tagType1 = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        Class<FieldTag> tagType3 = FieldTag.class;
        J.K_2.u(O6.a_2.i(FieldTag.class,
                O6.a_2.e(O6.a_2.i(tagType3,
                O6.a_2.e(O6.a_2.i(tagType2, O6.a_2.e(O6.a_2.i(tagType1, O6.a_2.e(O6.a_2.i(tagType, new FieldTagImpl(1)), 2)), 3)), 4)), 5)));
    }

    // Null values fail after the context cast; any other value is rejected.
    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            // A context of any type other than A9.e_2 throws ClassCastException here, before the
            // null throw; a null context passes the cast.
            A9.e_2 encoderContext = (A9.e_2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
