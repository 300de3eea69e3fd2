/*
 * Stores the arguments of one of two composable calls in a Function2, with the tag set by the
 * constructor used. Tag 0 calls y0.a with the stored values. Tag 1 runs a body for an f4.n entry.
 * Fields are untyped and cast back per branch, so each must match its constructor's tag.
 */
package app.ui.sheet

import A0.J_2
import A0.U1_2
import D0.d_2
import D0.l_2
import D0.m_2
import D0.q_2
import Kf.s1_2
import L0.c_2
import M0.g_2
import N0.s_2
import N7.y0
import O7.f3_2
import b0.B0_2
import kotlin.jvm.internal.Lambda

class SaveCardCostSheetLambda private constructor(
    private val tag: Int,
    private val state: Any?,
    private val modifier: Any?,
    private val colors: Any?,
    private val title: Any?,
    private val callback: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(state: s1_2, modifier: P0.n, colors: B0_2, title: String, callback: L0.b, flags: Int) :
        this(0, state, modifier, colors, title, callback)

    constructor(state: f4.n, modifier: h4.n, colors: g_2, title: s_2, callback: h4.m_2) :
        this(1, state, modifier, colors, title, callback)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                val composer = p1 as m_2
                val flags = d_2.h0(24577)
                y0.a(state as s1_2, modifier as P0.n, colors as B0_2, title as String, callback as L0.b, composer, flags)
            }
            else -> {
                val composer = p1 as m_2
                // The body is skipped when p2's two low bits equal 2 and C() returns true.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    val composerImpl = composer as q_2
                    val entry = state as f4.n
                    val keyChanged = composerImpl.h(entry)
                    val navigator = modifier as h4.n
                    val anyChanged = keyChanged or composerImpl.f(navigator)
                    var effect = composerImpl.L()
                    // The U1_2 effect, built from title, entry and navigator, is rebuilt only when
                    // either input registers as changed or the stored value equals l_2.a. d_2.e
                    // then receives it keyed on entry.
                    if (anyChanged || effect == l_2.a) {
                        effect = U1_2(title as s_2, entry, navigator, 20)
                        composerImpl.f0(effect)
                    }
                    d_2.e(entry, effect as Function1<Any?, Any?>, composerImpl)
                    // content wraps J_2 holding callback and entry, and f3_2.a receives it with
                    // the colors and flags 384.
                    val content = c_2.d(-497631156, composerImpl, J_2(14, callback as h4.m_2, entry))
                    f3_2.a(entry, colors as g_2, content, composerImpl, 384)
                }
            }
        }
        return Unit
    }
}
