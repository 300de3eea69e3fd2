/*
 * A singleton implementing A9.d_2, reached through INSTANCE; loading the class runs a nested chain
 * of J.K_2 calls over BoundingBox.class.
 */
package app.core;

public final class QueryDescriptor5 implements A9.d_2 {
    public static final QueryDescriptor5 INSTANCE = new QueryDescriptor5();

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            A9.e_2 context = (A9.e_2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Starting from ChatSettings(1), each level calls r with BoundingBox.class and then i with
        // the next index, 2 then 3.
        Class<BoundingBox> type1 = BoundingBox.class;
        Class<BoundingBox> type2 = BoundingBox.class;
        // Evaluated for its side effects only; the result is not kept.
        J.K_2.u(J.K_2.r(BoundingBox.class, J.K_2.i(J.K_2.r(type2, J.K_2.i(J.K_2.r(type1, new ChatSettings(1)), 2)), 3)));
    }
}
