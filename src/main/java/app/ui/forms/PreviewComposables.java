/*
 * Three shared function instances, chosen by index, that each render a preview. Each one checks
 * the flags first: when the low two bits equal 2 and the composer's C() returns true, it calls P()
 * instead of rendering. Indexes 0 and 1 both call g0_2.c. Any other index builds sample field
 * values and a reused no-op submit callback, then calls f0_2.d.
 */
package app.ui.forms;

import Kf.P_2;
import Kf.a0_2;
import Kf.i1_2;
import Kf.q0_2;

import N7.f0_2;
import N7.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreviewComposables implements Function2 {

    /**
     * Shared instances for indexes 0, 1 and 2; PreviewStyles wraps the first two and ButtonStyles
     * wraps the third.
     */
    public static final PreviewComposables DefaultPreview = new PreviewComposables(0);
    public static final PreviewComposables FilledPreview = new PreviewComposables(1);
    public static final PreviewComposables EmptyPreview = new PreviewComposables(2);
    public final int index;

    public PreviewComposables(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (index) {
            case 0:
                D0.m_2 composer = (D0.m_2) p1;
                // Flags of 3 or 0 always render, because 3 & 3 is 3 and 3 & 0 is 0. Flags of 2
                // skip rendering only if C() also returns true.
                if ((3 & ((Number) p2).intValue()) != 2 || !((D0.q_2) composer).C()) {
                    g0_2.c(composer, 0);
                } else {
                    ((D0.q_2) composer).P();
                }
                return Unit.INSTANCE;
            case 1:
                D0.m_2 composer2 = (D0.m_2) p1;
                if ((3 & ((Number) p2).intValue()) != 2 || !((D0.q_2) composer2).C()) {
                    g0_2.c(composer2, 0);
                } else {
                    ((D0.q_2) composer2).P();
                }
                return Unit.INSTANCE;
            default:
                D0.m_2 composer3 = (D0.m_2) p1;
                if ((3 & ((Number) p2).intValue()) != 2 || !((D0.q_2) composer3).C()) {
                    Q4.q_2 composition = new Q4.q_2(null, ah.w_2.a);
                    i1_2 emailField = new i1_2(new P_2(), false, "email@me.co", null, 8);
                    q0_2 addressField = Kf.E_2.a(30, "5555555555", null, false, false);
                    i1_2 nameField = new i1_2(new a0_2(), false, "My Name", null, 10);
                    ce.c_2 phase = ce.c_2.InputtingRemainingFields;
                    D0.q_2 composerImpl = (D0.q_2) composer3;
                    composerImpl.V(1615823892);
                    Object cached = composerImpl.L();
                    // When L() returns the D0.l_2.a marker, a new no-op callback is made and
                    // handed to f0; otherwise the object from L() is reused.
                    if (cached == D0.l_2.a) {
                        cached = new Function0() {
                            @Override
                            public final Object invoke() {
                                return Unit.INSTANCE;
                            }
                        };
                        composerImpl.f0(cached);
                    }
                    Function0 onSubmit = (Function0) cached;
                    // This p(false) call closes the V(1615823892) call made before the lookup, so
                    // the two must stay paired.
                    composerImpl.p(false);
                    // Passes the sample fields, the phase and three true flags, with null in two
                    // slots and the trailing ints as given.
                    f0_2.d("Example, Inc.", composition, emailField, addressField, nameField, phase, true, true, true, null, onSubmit, null, composerImpl, 920359494, 6, 2048);
                } else {
                    ((D0.q_2) composer3).P();
                }
                return Unit.INSTANCE;
        }
    }
}
