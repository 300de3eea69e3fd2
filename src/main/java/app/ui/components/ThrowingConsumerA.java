/*
 * Singleton A9.d_2 whose method a throws on every call; its static initializer nests three
 * O6.a_2.j calls.
 */
package app.ui.components;

public final class ThrowingConsumerA implements A9.d_2
{
    public static final ThrowingConsumerA INSTANCE = new ThrowingConsumerA();
    
    static {
        J.K_2.u(O6.a_2.j(FunctionMember.class, O6.a_2.f(O6.a_2.j(FunctionMember.class,
                O6.a_2.f(O6.a_2.j(FunctionMember.class, new ArityLambda(1)), 2)), 3)));
    }

    @Override
    public final void a(final Object o, final Object o2) {
        // A null first argument throws NullPointerException after o2 is cast to A9.e_2; any other
        // first argument throws ClassCastException.
        if (o == null) {
            A9.e_2 context = (A9.e_2) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
