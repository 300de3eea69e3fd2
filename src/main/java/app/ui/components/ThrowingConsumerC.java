/*
 * Singleton A9.d_2 whose method a always throws; its static setup nests three O6.a_2.j calls with
 * f arguments 2 and 3.
 */
package app.ui.components;

public final class ThrowingConsumerC implements A9.d_2
{
    public static final ThrowingConsumerC INSTANCE = new ThrowingConsumerC();
    
    static {
        J.K_2.u(O6.a_2.j(FunctionMember.class, O6.a_2.f(O6.a_2.j(FunctionMember.class,
                O6.a_2.f(O6.a_2.j(FunctionMember.class, new ArityLambda(1)), 2)), 3)));
    }
    
    @Override
    public final void a(final Object o, final Object o2) {
        // A null o leads to a cast of o2 and then NullPointerException; any non-null o throws
        // ClassCastException.
        if (o == null) {
            A9.e_2 context = (A9.e_2) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
