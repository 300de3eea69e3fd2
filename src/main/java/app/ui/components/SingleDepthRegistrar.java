/*
 * Singleton A9.d_2 whose class initializer hands J.K_2.u A_2(1) wrapped twice in j(D_2.class, …)
 * with one f(…, 2) between; a completes only by throwing.
 */
package app.ui.components;

import P7.A_2;
import P7.D_2;

public final class SingleDepthRegistrar implements A9.d_2
{
    public static final SingleDepthRegistrar INSTANCE;

    static {
        SingleDepthRegistrar instance = new SingleDepthRegistrar();
        INSTANCE = instance;
        J.K_2.u(O6.a_2.j(D_2.class, O6.a_2.f(O6.a_2.j(D_2.class, new A_2(1)), 2)));
    }

    @Override
    public final void a(Object value, Object target)
    {
        if(value == null) {
            A9.e_2 encoderContext = (A9.e_2) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
