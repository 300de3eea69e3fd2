/*
 * Draws one of eleven pieces of UI. The variant given to the constructor picks a branch of invoke,
 * and that branch casts payload to the type it expects. Each call gets a scope in p1, the composer
 * in p2 and a change bitmask in p3; branches 0, 1, 2, 7 and 8 read all three, and the rest ignore
 * p1. Branches that build rows and columns open each layout node, then write its measure policy,
 * locals, hash and modifier in that order, emit its children and close it. A variant that does not
 * match its payload fails with a cast exception when the payload is first used.
 */
package app.payment

import D0.d1_2
import D0.p0_2
import N7.l0_2
import N7.l7_2
import O7.H3_2
import O7.I3_2
import P7.w4_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.D1_2
import h0.r0_2
import h0.t0_2
import le.C1_2
import le.m1_2
import tormevan.rider.data.payment.RenlaLor
import tormevan.rider.data.payment.PaymentMethod
import tormevan.rider.data.ridehistory.RideHistory
import tormevan.rider.data.subscription.DailyUsage
import tormevan.rider.data.subscription.Question
import tormevan.rider.data.subscription.Subscription
import u0.P1_2

/**
 * Composable content lambdas; [variant] selects which one is rendered for [payload].
 */
class ComposeScreenContent(
    val variant: Int, // 0 = payment method, 1 = corporate account, 2 = ride history, 3 = verification error, 4 = OK label, 5 = wallet error, 6 = text, 7 = subscription, 8 = daily usage, 9 = question, else = image
    val payload: Any?, // data rendered by the selected variant
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every path returns Unit, early exits included. Each branch casts p2 to D0.m_2. Wherever p3
     * is read, it must be a non-null Number or the cast throws.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Used as the weight value only in branches 7 and 8; branch 2 writes 1.0f inline.
        val weight = 1.0f
        // Base modifier that most branches extend; branch 8 reads the same P0.n.a again into
        // baseModifier.
        val modifier = P0.n.a
        val payload = this.payload
        when (this.variant) {
            0 -> {
                val scope = p1 as h0.w_2
                val composer = p2 as D0.m_2
                // Worked example of the skip test below: changed = 16 has no bits in 6, so
                // f(scope) decides. False gives 16 or 2 = 18, and 18 and 0x13 = 18, which leads to
                // the C() check. True gives 20, and 20 and 0x13 = 16, so rendering goes on.
                // changed = 18 has a bit in 6, is kept as is, and reaches the check with 18.
                val changed = (p3 as Number).toInt()
                // Skip when the inputs are unchanged and the composer allows skipping
                if (((if ((changed and 6) == 0) changed or (if ((composer as D0.q_2).f(scope)) 4 else 2) else changed) and 0x13) == 18) {
                    val composerImpl = composer as D0.q_2
                    // P() runs and the branch returns without emitting anything only when C() is
                    // true; otherwise control falls through and renders.
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // maxWidth is passed on to u_2 together with index 0 and the payment method.
                // Branches 0 and 1 differ only in that index, the key given to L0.c_2.d and the
                // payload type.
                val maxWidth = (scope as androidx.compose.foundation.layout.c_2).c()
                val method: PaymentMethod = payload as PaymentMethod
                // The lambda built by L0.c_2.d under key 809955987 is the fourth argument to
                // U7.i_2.a; the first three are null and 3072 is the last int.
                U7.i_2.a(null, null, null, L0.c_2.d(809955987, composer, u_2(maxWidth, 0, method)), composer, 3072)
                return Unit
            }

            1 -> {
                val scope = p1 as h0.w_2
                val composer = p2 as D0.m_2
                val changed = (p3 as Number).toInt()
                // Same skip test as branch 0; see the worked example there.
                if (((if ((changed and 6) == 0) changed or (if ((composer as D0.q_2).f(scope)) 4 else 2) else changed) and 0x13) == 18) {
                    val composerImpl = composer as D0.q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val maxWidth = (scope as androidx.compose.foundation.layout.c_2).c()
                val account: RenlaLor = payload as RenlaLor
                // Key -1893486442 and index 1 keep this content apart from branch 0's.
                U7.i_2.a(null, null, null, L0.c_2.d(-1893486442, composer, u_2(maxWidth, 1, account)), composer, 3072)
                return Unit
            }

            2 -> {
                val scope = p1 as h0.w_2
                val composer = p2 as D0.m_2
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as D0.q_2).f(scope)) 4 else 2) else changed) and 0x13) == 18) {
                    val composerImpl = composer as D0.q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val maxWidth = (scope as androidx.compose.foundation.layout.c_2).c()
                // The row modifier passes the base modifier through d_2.e with 1.0f, the same call
                // that branches 3 and 5 make on their error text.
                val rowModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val verticalAlignment = P0.b.k
                // Row policy from h0.l_2.a and vertical alignment P0.b.k with flag 48; branch 8
                // builds its row the same way.
                val rowPolicy: t0_2 = r0_2.b(h0.l_2.a, verticalAlignment, composer, 48)
                val composerImpl = composer as D0.q_2
                // Hash, locals and materialized modifier are read before Z() opens the node. The
                // same read-then-open order repeats for both columns below.
                val rowHash = composerImpl.P
                val rowLocals: p0_2 = composerImpl.m()
                val rowMaterialized = P0.a_2.c(composer, rowModifier)
                val constructor = o1.j_2.b
                composerImpl.Z()
                // O decides between creating the node from the constructor through l and calling
                // i0. Every layout node in this file uses this fork.
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = o1.j_2.f
                D0.d_2.b0(composer, rowPolicy, setMeasurePolicy)
                val setLocals = o1.j_2.e
                D0.d_2.b0(composer, rowLocals, setLocals)
                val setCompositeKeyHash = o1.j_2.g
                // The hash is written only when O is true or L() differs from the captured hash,
                // so an unchanged node keeps its stored value.
                if (composerImpl.O || composerImpl.L() != rowHash) {
                    J.K_2.s(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                }
                val setModifier = o1.j_2.d
                D0.d_2.b0(composer, rowMaterialized, setModifier)
                // The weight must be greater than zero, or an IllegalArgumentException is thrown
                // with a message built from it. Just below, a weight above Float.MAX_VALUE is
                // clamped to it.
                if (!(1.0f > 0.0)) {
                    val message = J.K_2.n("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // LayoutWeightElement with weight 1 and fill true makes the left column weighted.
                // 8f goes in the third padding position, with 11 as the mask passed to a_2.p.
                val weightedModifier = androidx.compose.foundation.layout.a_2.p(
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                    0.0f, 0.0f, 8f, 0.0f, 11
                )
                val arrangement = h0.l_2.e
                // The left column uses arrangement h0.l_2.e and alignment P0.b.m with flag 6.
                val leftColumnPolicy = h0.x_2.a(arrangement, P0.b.m, composer, 6)
                val leftColumnHash = composerImpl.P
                val leftColumnLocals: p0_2 = composerImpl.m()
                val leftColumnMaterialized = P0.a_2.c(composer, weightedModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                D0.d_2.b0(composer, leftColumnPolicy, setMeasurePolicy)
                D0.d_2.b0(composer, leftColumnLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != leftColumnHash) {
                    J.K_2.s(leftColumnHash, composerImpl, leftColumnHash, setCompositeKeyHash)
                }
                D0.d_2.b0(composer, leftColumnMaterialized, setModifier)
                // The payload is cast only after the row and left column are open, so a wrong
                // payload type throws in the middle of the layout.
                val ride: RideHistory = payload as RideHistory
                val primaryColor = hl.b.a
                val fontWeight = C1.u_2.e
                val titleSize = l7_2.e(16)
                val titleLineHeight = l7_2.e(24)
                // Title text ride.b in primaryColor at size 16, line height 24. ride.d below uses
                // secondaryColor at size 14 with the same font weight and line height.
                w4_2.a(ride.b, null, primaryColor, titleSize, fontWeight, 0L, null, null, titleLineHeight, 0, false, 0, null, null, composer, 199680, 6,
                    64466)
                val secondaryColor = hl.b.c
                val subtitleSize = l7_2.e(14)
                val subtitleLineHeight = l7_2.e(24)
                w4_2.a(ride.d, null, secondaryColor, subtitleSize, fontWeight, 0L, null, null, subtitleLineHeight, 0, false, 0, null, null, composer, 199680, 6,
                    64466)
                // p(true) closes the left column, so the right column opened next sits beside it
                // inside the row.
                composerImpl.p(true)
                // The right column is bounded by 70 percent of maxWidth; for a maxWidth of 300,
                // the value passed is 210.
                val rightColumnModifier = androidx.compose.foundation.layout.d_2.v(modifier, 0.0f, maxWidth * 0.7f, 1)
                // Uses alignment P0.b.o instead of the left column's P0.b.m, and flag 54.
                val rightColumnPolicy = h0.x_2.a(arrangement, P0.b.o, composer, 54)
                val rightColumnHash = composerImpl.P
                val rightColumnLocals: p0_2 = composerImpl.m()
                val rightColumnMaterialized = P0.a_2.c(composer, rightColumnModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                D0.d_2.b0(composer, rightColumnPolicy, setMeasurePolicy)
                D0.d_2.b0(composer, rightColumnLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != rightColumnHash) {
                    J.K_2.s(rightColumnHash, composerImpl, rightColumnHash, setCompositeKeyHash)
                }
                D0.d_2.b0(composer, rightColumnMaterialized, setModifier)
                val valueSize = l7_2.e(16)
                val valueLineHeight = l7_2.e(24)
                // ride.c reuses the title's color, size and line height.
                w4_2.a(ride.c, null, primaryColor, valueSize, fontWeight, 0L, null, null, valueLineHeight, 0, false, 0, null, null, composer, 199680, 6,
                    64466)
                // Group key -1974696899 wraps the optional note, so the group is opened whether or
                // not the note is emitted.
                composerImpl.V(-1974696899)
                val note = ride.e
                // A null note emits nothing; otherwise it is drawn like the subtitle, at size 14
                // with line height 24.
                if (note != null) {
                    w4_2.a(note, null, secondaryColor, l7_2.e(14), fontWeight, 0L, null, null, l7_2.e(24), 0, false, 0, null, null, composer,
                        199680, 6, 64466)
                }
                // Called after the note check on both of its paths, with false, true, true.
                J.K_2.t(composerImpl, false, true, true)
                return Unit
            }

            3 -> {
                val composer = p2 as D0.m_2
                // Reads c from the payload; when c is null the message below falls back to an
                // empty string.
                val error = (payload as de.o_2).c
                val msg: String?
                if (error == null) {
                    msg = null
                } else {
                    val localContext: d1_2 = AndroidCompositionLocals_androidKt.b
                    // The Context comes through k from AndroidCompositionLocals_androidKt.b, and q
                    // turns the error into a message with it.
                    msg = error.q((composer as D0.q_2).k(localContext) as Context)
                }
                // The text is tagged verification_error_tag and passed through d_2.e with 1.0f; an
                // empty string is still rendered.
                D1_2.a(msg ?: "",
                    androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.platform.a_2.a(modifier,
                        "verification_error_tag"), 1.0f), null, composer, 48)
                return Unit
            }

            4 -> {
                val composer = p2 as D0.m_2
                // A simpler skip test: p3 and 0x11 must equal 16. For example, 16 leads to the C()
                // check, while 17 gives 17 and renders.
                if (((p3 as Number).toInt() and 0x11) == 16) {
                    val composerImpl = composer as D0.q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // payload must be a Context; the OK string resource is resolved against it, not
                // against the composition's local Context.
                val okText: String = l0_2.a(android.R.string.ok).q(payload as Context)
                val localColors: d1_2 = Xd.e_2.a
                // The color is field d of the value read from Xd.e_2.a.
                P1_2.b(okText, null, ((composer as D0.q_2).k(localColors) as Xd.b).d, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131066)
                return Unit
            }

            // A nullable cast: a null payload renders nothing, but a non-null payload of another
            // type throws.
            5 -> {
                val composer = p2 as D0.m_2
                val error = payload as qd.c_2?
                if (error != null) {
                    val localContext: d1_2 = AndroidCompositionLocals_androidKt.b
                    val composerImpl = composer as D0.q_2
                    // Tagged wallet_screen_error_tag, and padded 16f in the second position with
                    // mask 13, unlike branch 3, which adds no padding.
                    D1_2.a(error.q(composerImpl.k(localContext) as Context),
                        androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.platform.a_2.a(modifier,
                            "wallet_screen_error_tag"), 1.0f), 0.0f, 16f, 0.0f, 0.0f, 13), null, composerImpl, 48)
                }
                return Unit
            }

            6 -> {
                val composer = p2 as D0.m_2
                // Same 0x11 skip test as branch 4.
                if (((p3 as Number).toInt() and 0x11) == 16) {
                    val composerImpl = composer as D0.q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val localContext: d1_2 = AndroidCompositionLocals_androidKt.b
                val composerImpl = composer as D0.q_2
                // Context from the composition local, which q uses to turn the payload state into
                // the displayed string.
                val context = composerImpl.k(localContext) as Context
                val state2 = payload as qd.b
                // The color comes from W0.v_2.c over values read from u0.P_2.a and u0.X_2.a, and
                // the style from Hf.p_2.f.
                P1_2.b(state2.q(context), null,
                    W0.v_2.c((composerImpl.k(u0.P_2.a) as u0.N_2).c(), (composerImpl.k(u0.X_2.a) as Number).toFloat()), 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, Hf.p_2.f(Hf.l_2.e, composerImpl), composerImpl, 0, 0, 65530)
                return Unit
            }

            7 -> {
                val scope = p1 as h0.w_2
                val composer = p2 as D0.m_2
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as D0.q_2).f(scope)) 4 else 2) else changed) and 0x13) == 18) {
                    val composerImpl = composer as D0.q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val maxWidth = (scope as androidx.compose.foundation.layout.c_2).c()
                // Row built with P0.b.j and flag 0 on the plain base modifier, so it has no outer
                // padding or weight.
                val rowPolicy: t0_2 = r0_2.b(h0.l_2.a, P0.b.j, composer, 0)
                val composerImpl = composer as D0.q_2
                val rowHash = composerImpl.P
                val rowLocals: p0_2 = composerImpl.m()
                val rowMaterialized = P0.a_2.c(composer, modifier)
                val constructor = o1.j_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                D0.d_2.b0(composer, rowPolicy, o1.j_2.f)
                D0.d_2.b0(composer, rowLocals, o1.j_2.e)
                val setCompositeKeyHash = o1.j_2.g
                if (composerImpl.O || composerImpl.L() != rowHash) {
                    J.K_2.s(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                }
                D0.d_2.b0(composer, rowMaterialized, o1.j_2.d)
                // Same weight rule as branch 2: at most Float.MAX_VALUE and above zero.
                if (!(1.0f > 0.0)) {
                    val message = J.K_2.n("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                val weightedModifier = androidx.compose.foundation.layout.a_2.p(
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                    0.0f, 0.0f, 8f, 0.0f, 11
                )
                // The cast happens after the row is opened, as in branch 2.
                val subscription: Subscription = payload as Subscription
                val limitText: String = subscription.b_4
                // Each of the two colors is read inside its own group under key -1555553176, and
                // p(false) closes that group straight after the read.
                composerImpl.V(-1555553176)
                val localColors: d1_2 = hl.d_2.a
                val colors = composerImpl.k(localColors) as hl.a_2
                composerImpl.p(false)
                val limitColor = colors.d()
                val fontWeight = C1.u_2.f
                // The limit text takes the weighted modifier at size 18, line height 25. It passes
                // 1 where branch 2 passes 0, with flags 3078 and 56272.
                w4_2.a(limitText, weightedModifier, limitColor, l7_2.e(18), fontWeight, 0L, null, null, l7_2.e(25), 0, false, 1, null, null, composer,
                    199680, 3078, 56272)
                composerImpl.V(-1555553176)
                val valueColors = composerImpl.k(localColors) as hl.a_2
                composerImpl.p(false)
                val valueColor = valueColors.d()
                val valueSize = l7_2.e(18)
                val valueLineHeight = l7_2.e(25)
                // Capped at 70 percent of maxWidth, as in branch 2.
                val valueModifier = androidx.compose.foundation.layout.d_2.v(modifier, 0.0f, maxWidth * 0.7f, 1)
                w4_2.a(subscription.e, valueModifier, valueColor, valueSize, fontWeight, 0L, null, null, valueLineHeight, 0, false, 1, null, null, composer, 199680,
                    3078, 56272)
                // Closes the row opened above; this branch uses no columns.
                composerImpl.p(true)
                return Unit
            }

            8 -> {
                val scope = p1 as h0.w_2
                val composer = p2 as D0.m_2
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as D0.q_2).f(scope)) 4 else 2) else changed) and 0x13) == 18) {
                    val composerImpl = composer as D0.q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val maxWidth = (scope as androidx.compose.foundation.layout.c_2).c()
                val baseModifier = P0.n.a
                val verticalPadding = 15f
                // 15f is set in the second and fourth positions with mask 5, where other branches
                // use 8f.
                val rowModifier = androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
                val verticalAlignment = P0.b.k
                val rowPolicy: t0_2 = r0_2.b(h0.l_2.a, verticalAlignment, composer, 48)
                val composerImpl = composer as D0.q_2
                val rowHash = composerImpl.P
                val rowLocals: p0_2 = composerImpl.m()
                val rowMaterialized = P0.a_2.c(composer, rowModifier)
                val constructor = o1.j_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                D0.d_2.b0(composer, rowPolicy, o1.j_2.f)
                D0.d_2.b0(composer, rowLocals, o1.j_2.e)
                val setCompositeKeyHash = o1.j_2.g
                if (composerImpl.O || composerImpl.L() != rowHash) {
                    J.K_2.s(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                }
                D0.d_2.b0(composer, rowMaterialized, o1.j_2.d)
                // Cast only after the row is opened, so a wrong payload type throws there.
                val dailyUsage: DailyUsage = payload as DailyUsage
                val label = dailyUsage.b
                val textColor = hl.b.a
                val labelWeight = C1.u_2.c
                val labelSize = l7_2.e(15)
                val labelLineHeight = l7_2.e(24)
                // The weight check runs before the label, whose weighted modifier is built inline.
                if (!(1.0f > 0.0)) {
                    val message = J.K_2.n("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The label uses size 15 and weight C1.u_2.c; the value below uses size 16 and
                // weight C1.u_2.e in the same textColor.
                w4_2.a(label,
                    androidx.compose.foundation.layout.a_2.p(LayoutWeightElement(if (1.0f > Float.MAX_VALUE)
                        Float.MAX_VALUE else weight, true), 0.0f, 0.0f, 8f, 0.0f, 11), textColor, labelSize, labelWeight, 0L, null, null, labelLineHeight, 0,
                    false, 1, null, null, composer, 199680, 3078, 56272)
                val valueWeight = C1.u_2.e
                val valueSize = l7_2.e(16)
                val valueLineHeight = l7_2.e(24)
                // The value is capped at 70 percent of maxWidth, e.g. 210 for 300.
                val valueModifier = androidx.compose.foundation.layout.d_2.v(baseModifier, 0.0f, maxWidth * 0.7f, 1)
                w4_2.a(dailyUsage.c, valueModifier, textColor, valueSize, valueWeight, 0L, null, null, valueLineHeight, 0, false, 1, null, null, composer, 199680, 3078,
                    56272)
                // Closes the row; both texts sit directly inside it.
                composerImpl.p(true)
                return Unit
            }

            // No p3 check here: like branches 3 and 5, this branch never takes the early skip.
            9 -> {
                val composer = p2 as D0.m_2
                // 8f and 20f go in the second and third positions, with mask 9.
                val paddedModifier = androidx.compose.foundation.layout.a_2.p(P0.n.a, 0.0f, 8f, 20f, 0.0f, 9)
                val question: Question = payload as Question
                val text = question.b
                val textColor = hl.b.c
                val fontWeight = C1.u_2.b_4
                // Question text at size 14, line height 19, in secondaryColor. Flag 64464 differs
                // from the 64466 that branch 2 passes.
                w4_2.a(text, paddedModifier, textColor, l7_2.e(14), fontWeight, 0L, null, null, l7_2.e(19), 0, false, 0, null, null, composer,
                    199680, 6, 64464)
                return Unit
            }

            else -> {
                val composer = p2 as D0.m_2
                if (((p3 as Number).toInt() and 0x11) == 16) {
                    val composerImpl = composer as D0.q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // payload must be a Pe.n, whose b_4 supplies both the icon source and the
                // description.
                val state3 = payload as Pe.n
                val state4: C1_2 = state3.b_4
                val details: m1_2? = state4.h
                // description is null when h is null; it is passed to Ck.a_2 together with 12.
                val description: String? = if (details != null) details.l else null
                // The icon is built from state4, with null and 2 as the other arguments.
                val icon = I3_2.b(state4, null, 2)
                val alignment = P0.b.e
                // Size values come from payment.N_2.a through d_2.g and payment.N_2.b through
                // d_2.t, in that order.
                val sizedModifier = androidx.compose.foundation.layout.d_2.t(androidx.compose.foundation.layout.d_2.g(modifier,
                    payment.N_2.a), payment.N_2.b)
                // v1.l_2.a gets the sized modifier, false and the result of Ck.a_2. The alignment
                // is P0.b.e, with flag 432.
                H3_2.b(icon, null, alignment, v1.l_2.a(sizedModifier, false, Ck.a_2(description, 12)), composer, 432)
                return Unit
            }
        }
    }
}
