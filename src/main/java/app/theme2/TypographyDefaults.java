package app.theme2;

import A0.m4;

import C1.m_2;
import C1.u_2;

import N7.q0_2;

import java.util.Arrays;

import x1.M_2;

// Material text styles, each switched to the bundled font family.
public abstract class TypographyDefaults {

    /**
     * Built once at class load and shared by every applyTheme call.
     */
    public final static m4 typography;

    static {

        // One font entry per weight; the first has no weight and uses a different flags value from
        // the others.
        m_2 fontFamily = new m_2(
                Arrays.asList(
                        q0_2.a(2131296261, null, 14),
                        q0_2.a(2131296260, u_2.c, 12),
                        q0_2.a(2131296262, u_2.d, 12),
                        q0_2.a(2131296258, u_2.e, 12),
                        q0_2.a(2131296259, u_2.f, 12),
                        q0_2.a(2131296257, u_2.g_4, 12)
                )
        );

        // All fifteen Material styles keep their defaults and change only the font family;
        // 16777183 is the mask that marks which arguments keep their default.
        typography = new m4(
                M_2.a(C0.A_2.d, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.e, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.f, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.g, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.h, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.i, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.m, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.n, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.o, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.a, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.b, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.c, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.j, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.k, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183),
                M_2.a(C0.A_2.l, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183));
    }
}
