package app.ui.components2;

import app.core.DrawableResources;
import app.theme2.Palette;

/**
 * Shared content lambdas selected by id; 3 and 4 are the plain switch cases, and default covers 4.
 */
public final class ScreenContentFactory implements ph.d_2 {
    public final static ScreenContentFactory Divider;
    public final static ScreenContentFactory Placeholder;
    public final static ScreenContentFactory Preview;
    public final static ScreenContentFactory Secondary;
    public final static ScreenContentFactory Tertiary;
    public final int id;

    static {
        Preview = new ScreenContentFactory(0);
        Secondary = new ScreenContentFactory(1);
        Tertiary = new ScreenContentFactory(2);
        Divider = new ScreenContentFactory(3);
        Placeholder = new ScreenContentFactory(4);
    }

    public ScreenContentFactory(int id) {
        super();
        this.id = id;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.id) {
            // id 4: creates a fresh h0.J_2 inside a group that is opened with V and closed with
            // p(false).
            default: {
                final D0.m_2 composer = (D0.m_2) o;
                final D0.q_2 composerImpl = (D0.q_2) composer;
                composerImpl.V(-943669653);
                final h0.J_2 j2 = new h0.J_2();
                composerImpl.p(false);
                return j2;
            }
            case 3: {
                final D0.m_2 composer2 = (D0.m_2) o;
                // Flags & 3 == 2 means unchanged; id 3 draws nothing either way and only skips
                // when the composer allows.
                if ((((Number) o2).intValue() & 3) == 2) {
                    final D0.q_2 composerImpl2 = (D0.q_2) composer2;
                    if (composerImpl2.C()) {
                        composerImpl2.P();
                    }
                }
                return Zg.z_2.a;
            }
            case 2: {
                final D0.m_2 composer3 = (D0.m_2) o;
                D0.q_2 composerImpl3;
                if ((((Number) o2).intValue() & 3) == 2 && (composerImpl3 = (D0.q_2) composer3).C()) {
                    composerImpl3.P();
                } else {
                    A0.h1_2.a(DrawableResources.painter(2131231152, composer3, 0), null, null, Palette.peach, composer3, 3120, 4);
                }
                return Zg.z_2.a;
            }
            case 1: {
                final D0.m_2 composer4 = (D0.m_2) o;
                D0.q_2 composerImpl4;
                if ((((Number) o2).intValue() & 3) == 2 && (composerImpl4 = (D0.q_2) composer4).C()) {
                    composerImpl4.P();
                } else {
                    final float padding = 24;
                    // Horizontal-only padding of 24 on each side; ids 1 and 0 differ only in
                    // color, peach against cream.
                    A0.v1_2.g(0.0F, 390, 2, Palette.peach, composer4, androidx.compose.foundation.layout.a_2.p(P0.n.a, padding, 0.0F, padding, 0.0F, 10));
                }
                return Zg.z_2.a;
            }
            case 0: {
                final D0.m_2 composer5 = (D0.m_2) o;
                D0.q_2 composerImpl5;
                if ((((Number) o2).intValue() & 3) == 2 && (composerImpl5 = (D0.q_2) composer5).C()) {
                    composerImpl5.P();
                } else {
                    final float padding = 24;
                    A0.v1_2.g(0.0F, 390, 2, Palette.cream, composer5, androidx.compose.foundation.layout.a_2.p(P0.n.a, padding, 0.0F, padding, 0.0F, 10));
                }
                return Zg.z_2.a;
            }
        }
    }
}
