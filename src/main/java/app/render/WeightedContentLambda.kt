/*
 * Holds one content slot of type L0.b and, per id, wraps it in a layout node, an alpha choice or a
 * delegate call. Bodies 0, 1, 3, 5 and 14 each emit one node with a modifier built from P0.n.a or
 * a LayoutWeightElement, run the slot inside it and close with p(true). Bodies 10, 12 and 13 pick
 * an alpha from a color reading and provide it; 10 and 12 nest a fresh instance set to body 9 or
 * 11. Bodies 2, 7, 8 and the default delegate to SlotLayout.render, j0.H_2.c, N7.Z4_2.c and
 * N7.Q5_2.a with no bit test on the second argument. Every body returns Unit.
 */
package app.render

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

// Several small composable lambdas share this class; id selects the body that runs.
class WeightedContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Set by the constructor: always 2 from the two-argument one, otherwise taken from an Int
     * argument. invoke reads it once to pick a body.
     */
    val id: Int
    /**
     * The slot that every body runs or passes on. Bodies 6 and 14 call it with three arguments,
     * bodies 0, 1, 3, 4 and 5 with two, and the rest hand it to another function.
     */
    val content: L0.b

    // Always selects body 2; the int argument is not used.
    constructor(content: L0.b, ignored: Int) : super(2) {
        id = 2
        val baseSize = SlotLayout.baseSize
        val baseSizeAgain = SlotLayout.baseSize
        this.content = content
    }

    /**
     * secondaryAlpha, modifier, unit and slot are read once before the switch. secondaryAlpha is
     * used only by bodies 10 and 13, and modifier only by bodies 0, 5 and 14.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val secondaryAlpha = 0.87f
        val modifier = P0.n.a
        val unit = Unit
        val slot = this.content
        when (id) {
            0 -> {
                val composer = first as D0.m_2
                // This is the same test used by every guarded body. A second argument of 2 or 6
                // has low bits 2 and leaves the choice to C(); 0, 1, 3 or 5 always run the body.
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    // P0.n.a is passed through a_2.k with firstSlotInset and then chained with a
                    // HorizontalAlignElement for P0.b.n. Body 1 instead uses secondSlotInset and
                    // P0.b.m on a weighted base.
                    val alignedModifier = androidx.compose.foundation.layout.a_2.k(
                        modifier,
                        SlotLayout.firstSlotInset
                    ).i(HorizontalAlignElement(P0.b.n))
                    // Bodies 0, 1 and 3 pass P0.b.a with false; body 5 passes P0.b.a with true.
                    val measurePolicy =
                        h0.r_2.e(P0.b.a, false)
                    val composerImpl = composer as D0.q_2
                    // The node sequence is the same here and in bodies 1, 3, 5 and 14. P is read
                    // first and Z() is called, then l(nodeFactory) if O is true or i0() otherwise.
                    // Three b0 writes and an optional J.K_2.s follow, then the slot, and finally
                    // p(true).
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = P0.a_2.c(composer, alignedModifier)
                    val nodeFactory = o1.j_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    D0.d_2.b0(composer, measurePolicy, o1.j_2.f)
                    D0.d_2.b0(composer, localMap, o1.j_2.e)
                    val setKeyHash = o1.j_2.g
                    // J.K_2.s runs when O is true or when L() differs from the P value read before
                    // Z().
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.L(), keyHash)) {
                        J.K_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    D0.d_2.b0(composer, materialized, o1.j_2.d)
                    val body = slot
                    // The slot gets 0 as flags and runs after the b0 writes but before p(true).
                    body.invoke(composer, 0)
                    composerImpl.p(true)
                }
                return unit
            }
            1 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    // The weight is fixed at 1.0, giving LayoutWeightElement(1.0, false) here.
                    // Body 3 builds LayoutWeightElement(1.0, true) instead.
                    val weight = 1.0f
                    if (weight > 0.0f) {
                        val alignedModifier =
                            androidx.compose.foundation.layout.a_2.k(LayoutWeightElement(weight, false), SlotLayout.secondSlotInset).i(HorizontalAlignElement(P0.b.m))
                        val measurePolicy =
                            h0.r_2.e(P0.b.a, false)
                        val composerImpl = composer as D0.q_2
                        val keyHash = composerImpl.P
                        val localMap = composerImpl.m()
                        val materialized = P0.a_2.c(composer, alignedModifier)
                        val nodeFactory = o1.j_2.b
                        composerImpl.Z()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.i0()
                        }
                        D0.d_2.b0(composer, measurePolicy, o1.j_2.f)
                        D0.d_2.b0(composer, localMap, o1.j_2.e)
                        val setKeyHash = o1.j_2.g
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.L(), keyHash)) {
                            J.K_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        D0.d_2.b0(composer, materialized, o1.j_2.d)
                        val body = slot
                        body.invoke(composer, 0)
                        composerImpl.p(true)
                    } else {
                        throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
                    }
                }
                return unit
            }
            2 -> {
                val composer = first as D0.m_2
                // There is no bit test here: SlotLayout.render always runs with flags h0(439), and
                // the second argument is unused.
                val flags = D0.d_2.h0(439)
                val baseSize = SlotLayout.baseSize
                val baseSizeAgain = SlotLayout.baseSize
                SlotLayout.render(slot, composer, flags)
                return unit
            }
            3 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    val weight = 1.0f
                    if (weight > 0.0f) {
                        // Math.min caps the weight at Float.MAX_VALUE, so 1.0 passes through
                        // unchanged. a_2.p then gets the element plus 0, 0.0f, 0, 0.0f and 10.
                        val weightedModifier = androidx.compose.foundation.layout.a_2.p(LayoutWeightElement(Math.min(weight, Float.MAX_VALUE), true), 0, 0.0f, 0, 0.0f, 10)
                        val measurePolicy =
                            h0.r_2.e(P0.b.a, false)
                        val composerImpl = composer as D0.q_2
                        val keyHash = composerImpl.P
                        val localMap = composerImpl.m()
                        val materialized = P0.a_2.c(composer, weightedModifier)
                        val nodeFactory = o1.j_2.b
                        composerImpl.Z()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.i0()
                        }
                        D0.d_2.b0(composer, measurePolicy, o1.j_2.f)
                        D0.d_2.b0(composer, localMap, o1.j_2.e)
                        val setKeyHash = o1.j_2.g
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.L(), keyHash)) {
                            J.K_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        D0.d_2.b0(composer, materialized, o1.j_2.d)
                        val body = slot
                        body.invoke(composer, 0)
                        composerImpl.p(true)
                    } else {
                        throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
                    }
                }
                return unit
            }
            4 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    // Body 4 emits no node of its own; it just runs the slot with flags 0.
                    val body = slot
                    body.invoke(composer, 0)
                }
                return unit
            }
            5 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    // The string "Container" is passed with P0.n.a to a_2.c. This is the only body
                    // whose h0.r_2.e call gets true.
                    val layoutIdModifier = androidx.compose.ui.layout.a_2.c(modifier, "Container")
                    val measurePolicy =
                        h0.r_2.e(P0.b.a, true)
                    val composerImpl = composer as D0.q_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = P0.a_2.c(composer, layoutIdModifier)
                    val nodeFactory = o1.j_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    D0.d_2.b0(composer, measurePolicy, o1.j_2.f)
                    D0.d_2.b0(composer, localMap, o1.j_2.e)
                    val setKeyHash = o1.j_2.g
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.L(), keyHash)) {
                        J.K_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    D0.d_2.b0(composer, materialized, o1.j_2.d)
                    val body = slot
                    body.invoke(composer, 0)
                    composerImpl.p(true)
                }
                return unit
            }
            6 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    val body = slot
                    // The slot gets h0.X_2.a as its first argument and 6 as flags; body 14 does
                    // the same with h0.v0_2.a.
                    body.invoke(h0.X_2.a, composer, 6)
                }
                return unit
            }
            7 -> {
                val composer = first as D0.m_2
                // Bodies 7 and 8 skip the bit test and pass h0(7), to j0.H_2.c and N7.Z4_2.c
                // respectively.
                j0.H_2.c(slot, composer, D0.d_2.h0(7))
                return unit
            }
            8 -> {
                val composer = first as D0.m_2
                N7.Z4_2.c(slot, composer, D0.d_2.h0(7))
                return unit
            }
            9 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    val local = u0.R1_2.b
                    // Bodies 9 and 11 read the same u0.R1_2.b value through k(). They differ only
                    // in which field, g or j, goes to u0.P1_2.a with the slot.
                    val provided = (composer as D0.q_2).k(local) as u0.Q1_2
                    u0.P1_2.a(provided.g, slot, composer, 0)
                }
                return unit
            }
            10 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    val alphaLocal = u0.X_2.a
                    val colorLocal = u0.Y_2.a
                    val composerImpl = composer as D0.q_2
                    // The color is field a of the W0.v_2 read for u0.Y_2.a; alphaLocal is never
                    // read through k(), only used to wrap the chosen alpha.
                    val color = (composerImpl.k(colorLocal) as W0.v_2).a
                    // When j() on the u0.P_2.a value is true, the test is v(color) > 0.5;
                    // otherwise it is v(color) < 0.5. At exactly 0.5 both give false, so 0.87 is
                    // used.
                    val useFullAlpha = if ((composerImpl.k(u0.P_2.a) as u0.N_2).j()) {
                        W0.T_2.v(color) > 0.5
                    } else {
                        W0.T_2.v(color) < 0.5
                    }
                    // The chosen alpha goes through alphaLocal.a and is provided together with a
                    // new instance built by the byte constructor and set to body 9, wrapped by
                    // L0.c_2.d. 56 is passed as flags.
                    D0.d_2.a(
                        alphaLocal.a(if (useFullAlpha) 1.0f else secondaryAlpha),
                        L0.c_2.d(770166432, composer, WeightedContentLambda(slot, 9, 0.toByte())),
                        composer,
                        56
                    )
                }
                return unit
            }
            11 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    val local = u0.R1_2.b
                    val provided = (composer as D0.q_2).k(local) as u0.Q1_2
                    u0.P1_2.a(provided.j, slot, composer, 0)
                }
                return unit
            }
            12 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    val alphaLocal = u0.X_2.a
                    val colorLocal = u0.Y_2.a
                    val composerImpl = composer as D0.q_2
                    val color = (composerImpl.k(colorLocal) as W0.v_2).a
                    val useHighAlpha = if ((composerImpl.k(u0.P_2.a) as u0.N_2).j()) {
                        W0.T_2.v(color) > 0.5
                    } else {
                        W0.T_2.v(color) < 0.5
                    }
                    // This is the same color test as body 10, but it picks 0.74 when true or 0.6
                    // otherwise, and nests body 11 instead of body 9.
                    D0.d_2.a(
                        alphaLocal.a(if (useHighAlpha) 0.74f else 0.6f),
                        L0.c_2.d(2115920639, composer, WeightedContentLambda(slot, 11, 0.toByte())),
                        composer,
                        56
                    )
                }
                return unit
            }
            13 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    val alphaLocal = u0.X_2.a
                    val colorLocal = u0.Y_2.a
                    val composerImpl = composer as D0.q_2
                    val color = (composerImpl.k(colorLocal) as W0.v_2).a
                    val useFullAlpha = if ((composerImpl.k(u0.P_2.a) as u0.N_2).j()) {
                        W0.T_2.v(color) > 0.5
                    } else {
                        W0.T_2.v(color) < 0.5
                    }
                    // Body 13 uses body 10's alpha choice but hands the slot straight to D0.d_2.a
                    // with 8 as flags, with no nested instance.
                    D0.d_2.a(alphaLocal.a(if (useFullAlpha) 1.0f else secondaryAlpha), slot, composer, 8)
                }
                return unit
            }
            14 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    // d_2.c gets P0.n.a and 1.0. The policy comes from h0.r0_2.b with h0.l_2.b,
                    // P0.b.k and flags 6 or 48 (which is 54), rather than from h0.r_2.e.
                    val filledModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val measurePolicy = h0.r0_2.b(h0.l_2.b, P0.b.k, composer, 6 or 48)
                    val composerImpl = composer as D0.q_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = P0.a_2.c(composer, filledModifier)
                    val nodeFactory = o1.j_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    D0.d_2.b0(composer, measurePolicy, o1.j_2.f)
                    D0.d_2.b0(composer, localMap, o1.j_2.e)
                    val setKeyHash = o1.j_2.g
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.L(), keyHash)) {
                        J.K_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    D0.d_2.b0(composer, materialized, o1.j_2.d)
                    val body = slot
                    // The slot gets h0.v0_2.a as its first argument and 6 as flags, inside the
                    // node.
                    body.invoke(h0.v0_2.a, composer, 6)
                    composerImpl.p(true)
                }
                return unit
            }
            15 -> {
                val composer = first as D0.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
                    composer.P()
                } else {
                    // Body 15 keeps the bit test and passes 0.
                    N7.Q5_2.a(slot, composer, 0)
                }
                return unit
            }
            else -> {
                val composer = first as D0.m_2
                // With no bit test and flags h0(1), any id above 15 or below 0 reaches N7.Q5_2.a
                // every time.
                N7.Q5_2.a(slot, composer, D0.d_2.h0(1))
                return unit
            }
        }
    }

    /**
     * The byte is not read. The id comes from the second argument here, while the constructor
     * below takes it from the third; bodies 10 and 12 build their nested instances through this
     * one.
     */
    constructor(content: L0.b, id: Int, marker: Byte) : super(2) {
        this.id = id
        this.content = content
    }

    // The first int argument is not used; the second one selects the body.
    constructor(content: L0.b, ignored: Int, id: Int) : super(2) {
        // Any Int is accepted; values outside 0 to 15 run the default body.
        this.id = id
        this.content = content
    }
}
