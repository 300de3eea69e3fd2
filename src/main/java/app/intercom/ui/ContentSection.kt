/*
 * Implements one three-argument composable lambda whose body depends on mode. Mode 0 forwards to
 * TextFieldUi.TextFieldSection. Mode 1 shows an optional C2_2.c call, then an n5.k_2.a call whose
 * size is derived from the scope. Any other mode passes one of two resources to g5_2.g and draws
 * the result with h1_2.a. Each branch first folds a change check on p1 into the flags, then either
 * emits its content or calls P().
 */
package app.intercom.ui

import A0.C2_2
import N7.f5_2
import N7.g5_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/**
 * Every branch reads showProgress, and mode is fixed at construction, so one instance always
 * renders the same branch.
 */
class ContentSection(
    @JvmField val showProgress: Boolean,
    @JvmField val mode: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        when (mode) {
            0 -> {
                p1 as RideViewModel?
                p2 as androidx.compose.runtime.Composer
                val flags = (p3 as Number).toInt()
                var mask = flags
                // When the bits under 6 are clear, f(p1) sets bit 4 if true or bit 2 if false; for
                // example, flags 0 with f false gives mask 2.
                if (flags and 6 == 0) {
                    mask = mask or (if ((p2 as androidx.compose.runtime.ComposerImpl).f(p1)) 4 else 2)
                }
                // The body runs unless mask and 19 equals 18 and C() is true; continuing the
                // example, 2 and 19 is 2, not 18, so the content is emitted.
                if (mask and 19 != 18 || !(p2 as androidx.compose.runtime.ComposerImpl).C()) {
                    // Only mask bits 1 to 3 (mask and 14) are forwarded as the callee's flags,
                    // together with the fixed value 4.
                    TextFieldUi.TextFieldSection(p1, showProgress, null, p2, mask and 14, 4)
                } else {
                    (p2 as androidx.compose.runtime.ComposerImpl).P()
                }
            }

            1 -> {
                val scope = p1 as h0.w_2?
                p2 as androidx.compose.runtime.Composer
                val flags = (p3 as Number).toInt()
                var mask = flags

                if (flags and 6 == 0) {
                    mask = mask or (if ((p2 as androidx.compose.runtime.ComposerImpl).f(scope)) 4 else 2)
                }

                if (mask and 19 != 18 || !(p2 as androidx.compose.runtime.ComposerImpl).C()) {
                    p2 as androidx.compose.runtime.ComposerImpl
                    // V(323408319) is paired with the p(false) below, around the only call that
                    // depends on showProgress.
                    p2.V(323408319)
                    val modifier = P0.n.a
                    if (showProgress) {
                        val color = f5_2.a(p2, 2131099730)
                        C2_2.c(
                            androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                            color,
                            0,
                            W0.v_2.c(color, 0.25f),
                            p2,
                            2,
                            24582
                        )
                    }
                    p2.p(false)

                    val columnModifier = androidx.compose.foundation.layout.d_2.c
                    val columnPolicy = h0.x_2.a(
                        h0.l_2.e,
                        P0.b.n,
                        p2,
                        54
                    )
                    val density = p2.P

                    val compositionLocal = density
                    val localValue2 = p2.m()
                    val pullMeasurePolicy = P0.a_2.c(
                        p2,
                        columnModifier
                    )
                    val pullContentDescription = o1.j_2.b
                    // Z(), then either l or i0, then the b0 calls and finally p(true) run in this
                    // fixed order; l receives pullContentDescription only when O is true, and i0
                    // is called otherwise.
                    p2.Z()
                    if (p2.O) {
                        p2.l(pullContentDescription)
                    } else {
                        p2.i0()
                    }
                    D0.d_2.b0(
                        p2,
                        columnPolicy,
                        o1.j_2.f
                    )
                    D0.d_2.b0(
                        p2,
                        localValue2,
                        o1.j_2.e
                    )

                    val rtlFlag = o1.j_2.g
                    // J.K_2.s runs when O is true or when L() returns something other than the
                    // composer's P value.
                    if (p2.O || p2.L() != compositionLocal) {
                        J.K_2.s(compositionLocal, p2, compositionLocal, rtlFlag)
                    }

                    D0.d_2.b0(
                        p2,
                        pullMeasurePolicy,
                        o1.j_2.d
                    )

                    // The request is built from the Context read through the composition local,
                    // with field c set to a resource id before a() produces it.
                    val request =
                        A5.c_2(p2.k(AndroidCompositionLocals_androidKt.b) as Context).apply {
                            this.c = 2131231221
                        }.a()
                    // The size passed to d_2.p is the integer resource divided by 100, times c()
                    // of the scope; with 40 and 200 it would be 0.4 × 200 = 80.
                    val contentPadding = (scope as androidx.compose.foundation.layout.c_2).c()
                    n5.k_2.a(
                        request,
                        androidx.compose.foundation.layout.d_2.p(
                            modifier,
                            (p2.k(AndroidCompositionLocals_androidKt.b) as Context).resources.getInteger(
                                2131427407
                            ) / 100.0f * contentPadding
                        ),
                        P0.b.e,
                        null,
                        null,
                        p2,
                        196656,
                        2008
                    )
                    p2.p(true)
                } else {
                    (p2 as androidx.compose.runtime.ComposerImpl).P()
                }
            }

            else -> {
                val axesList = (p1 as androidx.compose.ui.graphics.Color).a
                p2 as androidx.compose.runtime.Composer
                val flags = (p3 as Number).toInt()
                var mask = flags

                if (flags and 6 == 0) {
                    mask = mask or (if ((p2 as androidx.compose.runtime.ComposerImpl).e(axesList)) 4 else 2)
                }

                if (mask and 19 != 18 || !(p2 as androidx.compose.runtime.ComposerImpl).C()) {
                    // showProgress chooses between the two resources; the flag argument moves mask
                    // bits 1 to 3 up to bits 10 to 12 and adds 432, so mask 4 gives 2048 or 432 =
                    // 2480.
                    A0.h1_2.a(
                        g5_2.g(
                            if (showProgress) 2131232112 else 2131231362,
                            p2,
                            0
                        ),
                        null,
                        androidx.compose.foundation.layout.d_2.p(
                            androidx.compose.foundation.layout.a_2.p(P0.n.a, 0.0f, 0.0f, 6.0f, 0.0f, 11),
                            16.0f
                        ),
                        axesList,
                        p2,
                        mask shl 9 and 7168 or 432,
                        0
                    )
                } else {
                    (p2 as androidx.compose.runtime.ComposerImpl).P()
                }
            }
        }
    }
}
