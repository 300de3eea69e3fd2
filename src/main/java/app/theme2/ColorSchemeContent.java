package app.theme2;

import A0.D2_2;
import A0.E2_2;
import A0.F2_2;

import D0.l_2;
import D0.m_2;
import D0.q_2;
import D0.u0_2;

import K1.k_2;

import W0.v_2;

import Zg.z_2;

import app.content.ContentInvoker;

import p1.h0_2;

import t0.Q_2;
import t0.S_2;

import z0.i_2;

/**
 * Composable body with two modes picked by index: 0 provides theme locals around the content, and
 * any other index wraps the content in applyTheme.
 */
public final class ColorSchemeContent implements ph.d_2 {
    public final BrandColors brandColors;
    public final L0.b contentLambda;
    public final int index;

    public ColorSchemeContent(BrandColors brandColors, L0.b composableLambda, int i) {
        this.index = i;
        this.brandColors = brandColors;
        this.contentLambda = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        z_2 unit = z_2.a;
        switch (this.index) {
            case 0:
                m_2 composer = (m_2) obj;
                // Low bits equal to 2 mean no inputs changed; then the body is skipped if the
                // composer allows it.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                q_2 composerImpl2 = (q_2) composer;
                composerImpl2.V(-1964411692);
                Object rememberedValue = composerImpl2.L();
                Object obj3 = l_2.a;
                BrandColors brandColors = this.brandColors;
                // Builds the mutable color holder only on first composition; later passes reuse
                // the remembered instance.
                if (rememberedValue == obj3) {
                    rememberedValue = new BrandColors(brandColors.getPrimary(), brandColors.getSecondary(), ((v_2) brandColors.tertiary.getValue()).a, brandColors.getSurface(), brandColors.getOnSurface(), brandColors.getBackground(), ((v_2) brandColors.error.getValue()).a, ((v_2) brandColors.success.getValue()).a, ((v_2) brandColors.warning.getValue()).a);
                    composerImpl2.f0(rememberedValue);
                }
                BrandColors brandColors2 = (BrandColors) rememberedValue;
                // Copies every color on each pass so the remembered holder follows new input
                // without being rebuilt, and readers recompose only for colors that changed.
                composerImpl2.p(false);
                ((BrandColors) brandColors2).primary.setValue(new v_2(brandColors.getPrimary()));
                ((BrandColors) brandColors2).secondary.setValue(new v_2(brandColors.getSecondary()));
                ((BrandColors) brandColors2).tertiary.setValue(new v_2(((v_2) brandColors.tertiary.getValue()).a));
                ((BrandColors) brandColors2).surface.setValue(new v_2(brandColors.getSurface()));
                ((BrandColors) brandColors2).onSurface.setValue(new v_2(brandColors.getOnSurface()));
                ((BrandColors) brandColors2).background.setValue(new v_2(brandColors.getBackground()));
                ((BrandColors) brandColors2).error.setValue(new v_2(((v_2) brandColors.error.getValue()).a));
                ((BrandColors) brandColors2).success.setValue(new v_2(((v_2) brandColors.success.getValue()).a));
                ((BrandColors) brandColors2).warning.setValue(new v_2(((v_2) brandColors.warning.getValue()).a));
                F2_2 f2_ = E2_2.b(0.0F, 7, false);
                long onSurface = brandColors.getOnSurface();
                composerImpl2.V(-1964399496);
                // Recomputes the selection colors only when onSurface changes; the second color is
                // onSurface at 0.4 alpha.
                boolean changed = composerImpl2.e(onSurface);
                Object rememberedValue2 = composerImpl2.L();
                if (changed || rememberedValue2 == obj3) {
                    rememberedValue2 = new Q_2(onSurface, v_2.c(onSurface, 0.4f));
                    composerImpl2.f0(rememberedValue2);
                }
                composerImpl2.p(false);
                // Uses the cream palette color with a 0.35 value on every corner.
                D2_2 d2_ = new D2_2(Palette.cream, new i_2(0.35f, 0.35f, 0.35f, 0.35f));
                // Provides the holder, not the caller's BrandColors, under ThemeLocal, so updates
                // reach readers through state; layout direction is forced to left-to-right.
                D0.d_2.b(new u0_2[]{androidx.compose.foundation.e_2.a.a(f2_), E2_2.b.a(d2_), S_2.a.a((Q_2) rememberedValue2), ThemeProvider.ThemeLocal.a(brandColors2), h0_2.l.a(k_2.Ltr)}, L0.c_2.d(228339387, composerImpl2, new ContentInvoker(this.contentLambda, 10)), composerImpl2, 56);
                return unit;
            default:
                m_2 composer2 = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    q_2 composerImpl3 = (q_2) composer2;
                    if (composerImpl3.C()) {
                        composerImpl3.P();
                        return unit;
                    }
                }
                ThemeProvider.applyTheme(this.brandColors, null, L0.c_2.d(832525884, composer2, new ContentInvoker(this.contentLambda, 12)), composer2, 384);
                return unit;
        }
    }
}
