/*
 * Singleton A9.d_2 that, on class initialization, passes J.K_2.u A_2(1) inside three j(D_2.class,
 * …) calls separated by f(…, 2) and f(…, 3); a always ends by throwing.
 */
package app.ui.components;

import P7.A_2;
import P7.D_2;

public final class TwoDepthRegistrarAlt implements A9.d_2
{
    public static final TwoDepthRegistrarAlt INSTANCE;

    static {
        TwoDepthRegistrarAlt instance = new TwoDepthRegistrarAlt();
        INSTANCE = instance;
        J.K_2.u(O6.a_2.j(D_2.class, O6.a_2.f(O6.a_2.j(D_2.class, O6.a_2.f(O6.a_2.j(D_2.class, new A_2(1)), 2)), 3)));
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
