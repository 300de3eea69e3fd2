package app.ui.components2;

/**
 * index 3 (default) draws a vertical gradient from a faint color to l; indexes 0, 1 and 2 draw
 * nothing.
 */
public final class ContentWrapperFactory implements ph.e_2 {
    public final static ContentWrapperFactory One;
    public final static ContentWrapperFactory Three;
    public final static ContentWrapperFactory Two;
    public final static ContentWrapperFactory Zero;
    public final int index;

    static {
        Zero = new ContentWrapperFactory(0);
        One = new ContentWrapperFactory(1);
        Two = new ContentWrapperFactory(2);
        Three = new ContentWrapperFactory(3);
    }

    public ContentWrapperFactory(int index) {
        super();
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Zg.z_2 unit = Zg.z_2.a;
        switch (this.index) {
            default: {
                final D0.m_2 composer = (D0.m_2) o2;
                final W0.v_2 colorValue = new W0.v_2(W0.v_2.c(W0.v_2.b, 0.03F));
                final long l = W0.v_2.l;
                h0.r_2.a(androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.a_2.a(la.b.i(ah.o_2.i(new W0.v_2[] { colorValue, new W0.v_2(l) }))), 1.0F), 10), composer, 6);
                return unit;
            }
            case 2: {
                final D0.m_2 composer = (D0.m_2) o2;
                // With a 0x11 mask of 16 the inputs are unchanged, and the body is skipped when
                // the composer can skip.
                if ((((Number) o3).intValue() & 0x11) == 16) {
                    final D0.q_2 composerImpl = (D0.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                    }
                }
                return unit;
            }
            case 1: {
                final D0.m_2 composer2 = (D0.m_2) o2;
                if ((((Number) o3).intValue() & 0x11) == 16) {
                    final D0.q_2 composerImpl2 = (D0.q_2) composer2;
                    if (composerImpl2.C()) {
                        composerImpl2.P();
                    }
                }
                return unit;
            }
            case 0: {
                final D0.m_2 composer3 = (D0.m_2) o2;
                if ((((Number) o3).intValue() & 0x11) == 16) {
                    final D0.q_2 composerImpl3 = (D0.q_2) composer3;
                    if (composerImpl3.C()) {
                        composerImpl3.P();
                    }
                }
                return unit;
            }
        }
    }
}
