/*
 * Defines one typography of six text styles built by M_2, each with two TextSizes.sp values and
 * the same trailing argument; Q1_2 combines them with 8635.
 */
package app.theme;

import C1.j_2;
import C1.u_2;

import app.core.TextSizes;

import u0.Q1_2;

import x1.M_2;

public abstract class TextStyles {

    /**
     * In order, the six pairs are 24/32, 16/24, 16/24, 14/20, 16/24 and 12/18. The second value
     * exceeds the first by 8 for sizes 16 and 24, and by 6 for sizes 12 and 14. The three size-16
     * styles differ only in their u_2 argument: k, i and j.
     */
    public static final Q1_2 typography = new Q1_2(
            new M_2(
                    0L,
                    TextSizes.sp(24),
                    u_2.k,
                    j_2.a,
                    0L,
                    0,
                    TextSizes.sp(32),
                    16646105
            ),

            new M_2(
                    0L,
                    TextSizes.sp(16),
                    u_2.k,
                    j_2.a,
                    0L,
                    0,
                    TextSizes.sp(24),
                    16646105
            ),

            new M_2(
                    0L,
                    TextSizes.sp(16),
                    u_2.i,
                    j_2.a,
                    0L,
                    0,
                    TextSizes.sp(24),
                    16646105
            ),

            new M_2(
                    0L,
                    TextSizes.sp(14),
                    u_2.i,
                    j_2.a,
                    0L,
                    0,
                    TextSizes.sp(20),
                    16646105
            ),

            new M_2(
                    0L,
                    TextSizes.sp(16),
                    u_2.j,
                    j_2.a,
                    0L,
                    0,
                    TextSizes.sp(24),
                    16646105
            ),

            new M_2(
                    0L,
                    TextSizes.sp(12),
                    u_2.i,
                    j_2.a,
                    0L,
                    0,
                    TextSizes.sp(18),
                    16646105
            ),
            8635
    );


}
