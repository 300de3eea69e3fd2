/*
 * A single shared three-argument function. It casts its first two arguments, unboxes the third,
 * and calls n6.f_2.a with fixed numbers, the composer and a modifier from
 * androidx.compose.foundation.layout.a_2.p.
 */
package app.ui.forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PreviewBody implements Function3 {

    public static final PreviewBody INSTANCE = new PreviewBody();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        a0.w_2 sheetScope = (a0.w_2) p1;
        D0.m_2 composer = (D0.m_2) p2;
        ((Number) p3).intValue();
        n6.f_2.a(5, 438, composer,
            androidx.compose.foundation.layout.a_2.p(P0.n.a, 0.0f, 16, 0.0f, 0.0f, 13), false, false);
        return Unit.INSTANCE;
    }
}
