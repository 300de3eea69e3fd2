/*
 * A singleton implementing A9.d_2, reached through INSTANCE; loading the class runs the deepest of
 * these nested J.K_2 chains, six levels over BoundingBox.class.
 */
package app.core;

public final class QueryDescriptor8 implements A9.d_2 {
    public static final QueryDescriptor8 INSTANCE = new QueryDescriptor8();

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            A9.e_2 context = (A9.e_2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // All six type variables hold BoundingBox.class. Starting from ChatSettings(1), each level
        // calls r with one of them and then i with the next index, 2 through 7. A final r with
        // BoundingBox.class feeds u.
        Class<BoundingBox> type1 = BoundingBox.class;
        Class<BoundingBox> type2 = BoundingBox.class;
        Class<BoundingBox> type3 = BoundingBox.class;
        Class<BoundingBox> type4 = BoundingBox.class;
        Class<BoundingBox> type5 = BoundingBox.class;
        Class<BoundingBox> type6 = BoundingBox.class;
        // Evaluated for its side effects only; the result is not kept.
        J.K_2.u(J.K_2.r(BoundingBox.class,
                J.K_2.i(J.K_2.r(type6,
                J.K_2.i(J.K_2.r(type5,
                J.K_2.i(J.K_2.r(type4,
                J.K_2.i(J.K_2.r(type3, J.K_2.i(J.K_2.r(type2, J.K_2.i(J.K_2.r(type1, new ChatSettings(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
