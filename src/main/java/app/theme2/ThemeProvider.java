package app.theme2;

import A0.d0_2;
import A0.k1_2;
import A0.m4;

import app.checkout.MultiDispatcher;

import app.payment.ui.DefaultValueProvider;

import D0.d1_2;
import D0.m_2;
import D0.q_2;
import D0.w0;

import W0.T_2;
import W0.v_2;

public abstract class ThemeProvider {
    /**
     * Composition local for brand colors; readers outside a provider get the default supplied by
     * DefaultValueProvider.
     */
    public static final d1_2 ThemeLocal;

    static {
        DefaultValueProvider provider = new DefaultValueProvider(8);
        ThemeLocal = new d1_2(provider);
        // This BrandColors is built and then dropped; no reference to it is kept.
        new BrandColors(T_2.d(4280402808L), T_2.d(4294967295L), T_2.d(4281545523L), T_2.d(4280361249L), T_2.d(4280402808L), T_2.d(4294967295L), T_2.d(4281677109L), T_2.d(4294967295L), T_2.d(4280402808L));
    }

    /**
     * Wraps content in a Material theme that uses the bundled typography, and installs the brand
     * colors through ColorSchemeContent.
     */
    public static final void applyTheme(final BrandColors brandColors, m4 m4Var, final L0.b content, m_2 composer, final int i) {
        m4 typography;
        final q_2 composerImpl = (q_2) composer;
        composerImpl.X(-974528601);
        // Skips only when the colors are unchanged and the composer allows skipping.
        if (((i | (composerImpl.f(brandColors) ? 4 : 2) | 0x30) & 0x93) == 146 && composerImpl.C()) {
            composerImpl.P();
            typography = m4Var;
        } else {
            m4 typography2 = TypographyDefaults.typography;
            long unspecified = v_2.k;
            // Every scheme color is unspecified, so colors come from ThemeLocal instead of the
            // Material scheme.
            k1_2.a(new d0_2(unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified), null, typography2, L0.c_2.d(1855212411, composerImpl, new ColorSchemeContent(brandColors, content, 0)), composerImpl, 3456, 2);
            typography = typography2;
        }
        // Registers a restart block so the theme can recompose alone with the same arguments.
        w0 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            MultiDispatcher block = new MultiDispatcher(brandColors, typography, content, i, 24);
            endRestartGroup.d = block;
        }
    }
}
