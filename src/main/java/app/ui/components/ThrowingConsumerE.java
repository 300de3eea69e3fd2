/*
 * Singleton A9.d_2 whose method a always throws; its static initializer nests two O6.a_2.j calls,
 * with f argument 2.
 */
package app.ui.components;

public final class ThrowingConsumerE implements A9.d_2
{
    public static final ThrowingConsumerE INSTANCE = new ThrowingConsumerE();
    
    static {
        J.K_2.u(O6.a_2.j(FunctionMember.class, O6.a_2.f(O6.a_2.j(FunctionMember.class, new ArityLambda(1)), 2)));
    }
    
    @Override
    public final void a(final Object o, final Object o2) {
        // A null o throws NullPointerException after the cast of o2; a non-null o throws
        // ClassCastException.
        if (o == null) {
            A9.e_2 context = (A9.e_2) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
