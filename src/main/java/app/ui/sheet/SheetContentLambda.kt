/*
 * Two composable bodies share one Function2 class, with tag set by the constructor used. Tag 0
 * animates an alpha on w0 between 1 and 0, depending on whether its current and target values
 * equal selectedValue. It applies the alpha through androidx.compose.ui.graphics.a_2.a on a box
 * and invokes content with selectedValue inside. Tag 1 forwards its stored arguments to j0.H_2.a.
 */
package app.ui.sheet

import A0.r3_2
import D0.d_2
import D0.l_2
import D0.m_2
import D0.q_2
import J.K_2
import b0.A0_2
import b0.B0_2
import b0.D0_2
import b0.w0
import kotlin.jvm.internal.Lambda

class SheetContentLambda private constructor(
    private val tag: Int,
    private val state: Any?,
    private val modifier: Any?,
    private val selectedValue: Any?,
    private val content: Function2<Any?, Any?, Any?>,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(state: w0, modifier: B0_2, selectedValue: Any?, content: L0.b) :
        this(0, state, modifier, selectedValue, content)

    constructor(
        state: wh.g_2,
        modifier: P0.q_2,
        selectedValue: j0.W_2,
        content: Function2<Any?, Any?, Any?>,
        flags: Int
    ) : this(1, state, modifier, selectedValue, content)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                val composer = p1 as m_2
                // p2 carries flags: when its two low bits equal 2 and composer.C() returns true,
                // nothing is emitted.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    val transitionSpec = r3_2(4, modifier as B0_2)
                    val converter = D0_2.a
                    val transition = state as w0
                    val current = transition.a.v0()
                    val composerImpl = composer as q_2
                    composerImpl.V(-438678252)
                    // Alpha is 1.0 when the value equals selectedValue, else 0.0. For example,
                    // current matching selectedValue and target not matching gives initialAlpha 1
                    // and targetAlpha 0.
                    val currentAlpha = if (current == selectedValue) 1.0f else 0.0f
                    composerImpl.p(false)
                    val initialAlpha: Float = currentAlpha
                    val target = transition.d.value
                    composerImpl.V(-438678252)
                    val targetAlpha = if (target == selectedValue) 1.0f else 0.0f
                    composerImpl.p(false)
                    // The spec comes from r3_2 built on modifier and invoked with transition.f(),
                    // and its result is cast to b0.B_2. D0_2.a serves as converter.
                    val alphaAnimation = A0_2.b(
                        transition,
                        initialAlpha,
                        targetAlpha,
                        transitionSpec.invoke(transition.f(), composerImpl, 0) as b0.B_2,
                        converter,
                        composerImpl,
                        0
                    )
                    val modifierCompanion = P0.n.a
                    val animationChanged = composerImpl.f(alphaAnimation)
                    var layerBlock = composerImpl.L()
                    // A new B0.V_2 block is built and handed to f0 only when alphaAnimation
                    // registers as changed or the stored value equals l_2.a; otherwise the stored
                    // block is reused.
                    if (animationChanged || layerBlock == l_2.a) {
                        layerBlock = B0.V_2(alphaAnimation, 1)
                        composerImpl.f0(layerBlock)
                    }
                    val layered = androidx.compose.ui.graphics.a_2.a(modifierCompanion, layerBlock as Function1<Any?, Any?>)
                    val boxPolicy = h0.r_2.e(P0.b.a, false)
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = P0.a_2.c(composerImpl, layered)
                    val nodeConstructor = o1.j_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    d_2.b0(composerImpl, boxPolicy, o1.j_2.f)
                    d_2.b0(composerImpl, localMap, o1.j_2.e)
                    val setCompoundHash = o1.j_2.g
                    if (composerImpl.O || composerImpl.L() != compoundKey) {
                        K_2.s(compoundKey, composerImpl, compoundKey, setCompoundHash)
                    }
                    d_2.b0(composerImpl, materialized, o1.j_2.d)
                    (content as L0.b).invoke(selectedValue, composerImpl, 0)
                    composerImpl.p(true)
                }
            }
            else -> {
                val composer = p1 as m_2
                // Tag 1 ignores p2 and uses flags from d_2.h0(1).
                val flags = d_2.h0(1)
                j0.H_2.a(state as wh.g_2, modifier as P0.q_2, selectedValue as j0.W_2, content, composer, flags)
            }
        }
        return Unit
    }
}
