/*
 * Renders one of several Compose content blocks chosen by index, taking p1 as the composer and
 * casting payload to the type that block needs, so a mismatched payload throws ClassCastException.
 * Blocks 4 and 5 return a String built from a string resource; every other block returns Unit and
 * may first return early through a skip check on p2. Values kept between runs are read with L(),
 * checked with f or h or by identity against the shared marker D0.l_2.a, rebuilt when they change
 * and handed to f0. Block 0 and the fallback build a layout node by hand through Z, l or i0, b0
 * and a hash step before drawing their children.
 */
package app.flow

import A0.h1_2
import A0.l4_2
import Cf.e1_2
import D0.G0_2
import Eh.T0_2
import Kf.P1_2
import Kf.S_2
import Kf.o1_2
import Kf.q0_2
import N7.D7_2
import N7.F0_2
import N7.f6_2
import N7.g5_2
import N7.h5_2
import N7.l7_2
import O7.K3_2
import O7.c3_2
import O7.j3_2
import O7.m4
import P7.Y2_2
import P7.Z_2
import P7.d4
import P7.w4_2
import com.google.android.gms.maps.model.LatLng
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import f4.W_2
import fa.Y_2
import h0.r0_2
import app.payment.ui.y0
import java.util.Arrays
import tormevan.rider.data.payment.AddPaymentMethod
import tormevan.rider.data.payment.InputField
import tormevan.rider.data.user.QuestionnaireInputField
import u0.w0

// Composable blocks selected by index; the payload carries each block's captured value.
class PaymentContentRenderer(val index: Int, val payload: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a D0.m_2 and p2 a Number in every branch. Only branches 4 and 5 return something
     * other than Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Compared by identity with what L() returns. When the two match, a branch computes its
        // value fresh and passes it to f0 instead of reusing what was read.
        val empty = D0.l_2.a
        when (index) {
            0 -> {
                val composer = p1 as D0.m_2
                // Skip check. With p2 = 6, 6 and 3 gives 2, so when C() is true the block calls
                // P() and returns Unit without drawing. With p2 = 7, 7 and 3 gives 3, so the block
                // always draws. Every block below except 4 and 5 repeats this check.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                // Read on each run. It is used only as the second argument to a_2.n around the
                // header, which is drawn only when value is non-null.
                val horizontalPadding = h5_2.c(composer, 2131166204)
                val impl = composer as D0.q_2
                impl.V(-2084001021)
                val content = payload as ScreenContent
                // content.c() runs again only when f(content) reports a change or the slot holds
                // the empty marker. Otherwise the same T0_2 read by L() is reused, so one flow
                // instance is collected across runs.
                val contentChanged = impl.f(content)
                var cachedFlow = impl.L()
                if (contentChanged || cachedFlow === empty) {
                    cachedFlow = content.c()
                    impl.f0(cachedFlow)
                }
                val flow = cachedFlow as T0_2
                impl.p(false)
                // The value read from Z_2.a's result is cast to qd.c_2?. A null value leaves out
                // the F0_2 header below.
                val value = Z_2.a(flow, null, impl, 0, 1).value as qd.c_2?
                impl.V(-2083997053)
                val modifier = P0.n.a
                if (value != null) {
                    // Header text comes from m4.a(value). Its modifier passes 16 in the fourth
                    // padding position to a_2.p, then horizontalPadding through a_2.n.
                    F0_2.a(
                        m4.a(value, impl),
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, 16f, 7),
                            horizontalPadding, 0.0f, 2
                        ),
                        impl, 0, 0
                    )
                }
                impl.p(false)
                // The box that holds content.a uses this modifier from
                // androidx.compose.animation.b.a, not the header's padded one.
                val animatedModifier = androidx.compose.animation.b.a(modifier, null, 3)
                impl.W(733328855)
                val measurePolicy = h0.r_2.f(P0.b.a, false, impl, 0)
                impl.W(-1323940314)
                val compositeKeyHash = impl.P
                val localMap = impl.m()
                val constructor = o1.j_2.b
                val skippableUpdate = m1.Z_2.h(animatedModifier)
                impl.Z()
                // When impl.O is true, the node constructor o1.j_2.b is passed to l; otherwise
                // i0() is called. Both paths then apply measurePolicy and localMap through b0.
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.i0()
                }
                D0.d_2.b0(impl, measurePolicy, o1.j_2.f)
                D0.d_2.b0(impl, localMap, o1.j_2.e)
                val setCompositeKeyHash = o1.j_2.g
                // The hash setter runs only when impl.O is true or the slot value differs from
                // compositeKeyHash, so an unchanged hash on the i0 path is not written again.
                if (impl.O || impl.L() != compositeKeyHash) {
                    J.K_2.s(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                // skippableUpdate and G0_2(impl) go to unnamed.n.x before content.a draws the
                // screen body.
                unnamed.n.x(0, skippableUpdate, G0_2(impl), impl, 2058660585)
                content.a(impl)
                impl.p(false)
                impl.p(true)
                impl.p(false)
                impl.p(false)
                return Unit
            }
            1 -> {
                val composer = p1 as D0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                // Icon is taken from AddPaymentMethod.icon through n5.k_2.d and sized 27 by d_2.p,
                // with 16 in the third padding position.
                f6_2.a(
                    n5.k_2.d((payload as AddPaymentMethod).icon, composer), null,
                    androidx.compose.foundation.layout.d_2.p(
                        androidx.compose.foundation.layout.a_2.p(P0.n.a, 0.0f, 0.0f, 16f, 0.0f, 11), 27f
                    ),
                    null, null, 0.0f, null, composer, 432, 120
                )
                return Unit
            }
            2 -> {
                val composer = p1 as D0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                // Differs from block 8, which draws InputField.label, only in passing 2 and 1
                // where block 8 passes 0 and 0, and in its last three flag values.
                l4_2.b(
                    (payload as QuestionnaireInputField).label, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, null, composer, 0, 3120, 120830
                )
                return Unit
            }
            3 -> {
                val composer = p1 as D0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                // Placeholder text is looked up with the Lk.a_2 payload under the key
                // "add.comment.placeholder"; C1.u_2(500) is passed in the fifth position.
                l4_2.b(
                    Vk.m_2.i(payload as Lk.a_2, "add.comment.placeholder", composer), null, 0L, 0L, C1.u_2(500), 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038
                )
                return Unit
            }
            // There is no skip check, because this block must always produce the String it
            // returns.
            4 -> {
                val composer = p1 as D0.m_2
                val impl = composer as D0.q_2
                impl.W(-67320510)
                // Arrays.copyOf(..., 1) keeps only the first element of the payload's a.a array.
                // For example, [x, y] becomes [x], and an empty array becomes [null].
                val text = androidx.datastore.preferences.protobuf.p0_2.h(
                    2132018086,
                    Arrays.copyOf((payload as Kf.v_2).a.a as Array<Any?>, 1), impl
                )
                // A null from p0_2.h becomes the empty string, so this block never returns null.
                val result = text ?: ""
                impl.p(false)
                return result
            }
            5 -> {
                val composer = p1 as D0.m_2
                val impl = composer as D0.q_2
                impl.W(-1785165957)
                val resolvable = payload as S_2
                impl.W(-956550707)
                val formatArgs = resolvable.b
                val resId = resolvable.a
                // If b holds format arguments, p0_2.h formats resource id a with a copy of all of
                // them. If b is null, p0_2.h is not called.
                val formatted: String?
                if (formatArgs == null) {
                    formatted = null
                } else {
                    formatted = androidx.datastore.preferences.protobuf.p0_2.h(
                        resId, Arrays.copyOf(formatArgs, formatArgs.size), impl
                    )
                }
                impl.p(false)
                // Falls back to p0_2.i(impl, resId) whenever formatted is null, which covers both
                // a missing b and a null from p0_2.h.
                val result = formatted ?: androidx.datastore.preferences.protobuf.p0_2.i(impl, resId)
                impl.p(false)
                return result
            }
            6 -> {
                val composer = p1 as D0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                // Draws the q0_2 payload through D7_2.a with true as its second argument.
                D7_2.a(payload as q0_2, true, composer, 0)
                return Unit
            }
            7 -> {
                val composer = p1 as D0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                val impl = composer as D0.q_2
                val cachedScope = impl.L()
                // The scope has no change check. If the slot already holds a D0.z_2, its field a
                // is reused; only the empty marker calls O6.a_2.d. No f0 call follows, unlike the
                // other caches here.
                val scope = ((if (cachedScope === empty) O6.a_2.d(D0.d_2.C(impl), impl) else cachedScope) as D0.z_2).a
                val navController = j3_2.b(arrayOf<W_2>(), impl)
                val activity = payload as AddressElementActivity
                // activity.k's value is cast to Qe.l_2 on each run. Its t0.a receives
                // navController here, and t0.b receives onResult further down.
                val viewModelLazy = activity.k
                (viewModelLazy.value as Qe.l_2).t0.a = navController
                val navigator = O7.n.c(null, impl, 3)
                impl.V(-897730999)
                val activityChanged = impl.h(activity)
                var cachedBack = impl.L()
                // The back callback Qe.b(activity, 4) is rebuilt only when h(activity) reports a
                // change or the slot holds the empty marker.
                if (activityChanged || cachedBack === empty) {
                    cachedBack = Qe.b(activity, 4)
                    impl.f0(cachedBack)
                }
                val onBack = cachedBack as Function0<Unit>
                impl.p(false)
                c3_2.a(false, onBack, impl, 0, 1)
                val viewModel = viewModelLazy.value as Qe.l_2
                impl.V(-897727473)
                // Uses the non-short-circuit or, so h runs for scope, navigator and activity on
                // every pass, even after an earlier call has already reported a change.
                val dependenciesChanged = impl.h(scope) or impl.h(navigator) or impl.h(activity)
                var cachedResult = impl.L()
                if (dependenciesChanged || cachedResult === empty) {
                    cachedResult = e1_2(scope, navigator, activity, 7)
                    impl.f0(cachedResult)
                }
                val onResult = cachedResult as Function1<Any?, Unit>
                impl.p(false)
                // Assigned on every run, before activity.d draws with the same navigator and
                // navController that were just wired into the view model.
                viewModel.t0.b = onResult
                activity.d(navigator, navController, impl, 8)
                return Unit
            }
            8 -> {
                val composer = p1 as D0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                // Draws InputField.label with only the text argument set and zeros or nulls in
                // every other position.
                l4_2.b(
                    (payload as InputField).label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                return Unit
            }
            9 -> {
                val composer = p1 as D0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                val impl = composer as D0.q_2
                impl.V(-1555553176)
                // The color comes from d() on the hl.a_2 read through k(hl.d_2.a). It serves as
                // the marker key and in the icon lambdas for both the start and end markers.
                val colors = impl.k(hl.d_2.a) as hl.a_2
                impl.p(false)
                val color = colors.d()
                impl.V(-77911215)
                // payload must be an ArrayList whose elements are LatLng. Start, middle and end
                // are each cached separately and recomputed whenever f(points) reports a change.
                val points = payload as ArrayList<*>
                val pointsChangedForStart = impl.f(points)
                var cachedStart = impl.L()
                if (pointsChangedForStart || cachedStart === empty) {
                    // ah.n.G's result is cast to LatLng?. A null result means no start marker is
                    // drawn.
                    cachedStart = ah.n.G(points) as LatLng?
                    impl.f0(cachedStart)
                }
                val start = cachedStart as LatLng?
                impl.p(false)
                impl.V(-77907138)
                if (start != null) {
                    // The marker is keyed on the color and anchored at (0.5, 1.0). The start
                    // marker passes 2.0f where the end marker passes 3.0f.
                    val keys = arrayOf<Any?>(W0.v_2(color))
                    val markerState = fa.I_2.g(start, impl, 0, 1)
                    val anchor = Y2_2.a(0.5f, 1.0f)
                    impl.V(-30617683)
                    var cachedClick = impl.L()
                    // No change check: the Wj.f_2(1) click handler is created once, when the slot
                    // holds the empty marker, and reused on every later run.
                    if (cachedClick === empty) {
                        cachedClick = Wj.f_2(1)
                        impl.f0(cachedClick)
                    }
                    val onClick = cachedClick as Function1<Any?, Any?>
                    impl.p(false)
                    val icon = L0.c_2.d(-838494875, impl, Be.D_2(color, 1))
                    val stateSaver = Y_2.e
                    fa.I_2.e(keys, markerState, null, 0.0f, anchor, 0L, false, 2.0f, onClick, null, null, null, icon, impl, 24576)
                }
                impl.p(false)
                impl.V(-77877385)
                val pointsChangedForMiddle = impl.f(points)
                var cachedMiddle = impl.L()
                if (pointsChangedForMiddle || cachedMiddle === empty) {
                    // ah.n.A(points, 1) is passed through ah.n.B, and the resulting list gives the
                    // points drawn individually below.
                    cachedMiddle = ah.n.B(ah.n.A(points, 1))
                    impl.f0(cachedMiddle)
                }
                val middle = cachedMiddle as List<*>
                impl.p(false)
                impl.V(-77873879)
                // One d4.c call is made per element, and each element must cast to LatLng or the
                // loop throws.
                for (point in middle) {
                    d4.c(point as LatLng, impl, 0)
                }
                impl.p(false)
                impl.V(-77870768)
                val pointsChangedForEnd = impl.f(points)
                var cachedEnd = impl.L()
                if (pointsChangedForEnd || cachedEnd === empty) {
                    // ah.n.N's result is cast to LatLng?. A null result means no end marker is
                    // drawn.
                    cachedEnd = ah.n.N(points) as LatLng?
                    impl.f0(cachedEnd)
                }
                val end = cachedEnd as LatLng?
                impl.p(false)
                if (end != null) {
                    val keys = arrayOf<Any?>(W0.v_2(color))
                    val markerState = fa.I_2.g(end, impl, 0, 1)
                    val anchor = Y2_2.a(0.5f, 1.0f)
                    impl.V(-30577331)
                    var cachedClick = impl.L()
                    if (cachedClick === empty) {
                        cachedClick = Wj.f_2(1)
                        impl.f0(cachedClick)
                    }
                    val onClick = cachedClick as Function1<Any?, Any?>
                    impl.p(false)
                    // The icon lambdas for the start and end markers differ only in the second
                    // argument to Be.D_2: 1 for the start and 2 for the end.
                    val icon = L0.c_2.d(766306254, impl, Be.D_2(color, 2))
                    val stateSaver = Y_2.e
                    fa.I_2.e(keys, markerState, null, 0.0f, anchor, 0L, false, 3.0f, onClick, null, null, null, icon, impl, 24576)
                }
                return Unit
            }
            10 -> {
                val composer = p1 as D0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                // Painter comes from the Yd.n payload's a field. w0.a draws it with a fixed string
                // resource and the n field of the Xd.b read through k(Xd.e_2.a).
                val painter = g5_2.g((payload as Yd.n).a, composer, 0)
                val description = androidx.datastore.preferences.protobuf.p0_2.i(composer, 2132018082)
                val local = Xd.e_2.a
                w0.a(painter, description, null, ((composer as D0.q_2).k(local) as Xd.b).n, composer, 0, 4)
                return Unit
            }
            11 -> {
                val composer = p1 as D0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                // Passes the o1_2 payload to P1_2.c with true and 7, leaving the remaining
                // arguments at null, zero or false.
                P1_2.c(payload as o1_2, true, 7, null, null, 0, 0, null, false, false, composer, 432, 1016)
                return Unit
            }
            12 -> {
                val composer = p1 as D0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                // Draws the painter for the le.h_2 payload's d field, with every other f6_2.a
                // argument left at null or zero.
                f6_2.a(g5_2.g((payload as le.h_2).d, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124)
                return Unit
            }
            13 -> {
                val composer = p1 as D0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                // The Xe.r_2 payload draws itself with a modifier that passes 8 in the fourth
                // padding position.
                val modifier = androidx.compose.foundation.layout.a_2.p(P0.n.a, 0.0f, 0.0f, 0.0f, 8f, 7)
                (payload as Xe.r_2).a(composer, modifier)
                return Unit
            }
            14 -> {
                val composer = p1 as D0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                // K3_2.d is drawn only when the y0 payload's a flag is true; otherwise the block
                // draws nothing.
                if ((payload as y0).a) {
                    K3_2.d(composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = p1 as D0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as D0.q_2
                    if (skipping.C()) {
                        skipping.P()
                        return Unit
                    }
                }
                // Any index other than 0 to 14, negative ones included, lands here. The payload
                // must be a vk.x_2, and only a vk.w_2 draws anything.
                val item = payload as vk.x_2
                if (item is vk.w_2) {
                    var text = item.f
                    val tertiary = item.h
                    val secondary = item.g
                    // Text falls back from f to g to h. For example, f = null, g = "a" and h = "b"
                    // gives "a". When all three are null, no row is drawn.
                    if (text == null) {
                        if (secondary == null) {
                            text = tertiary
                        } else {
                            text = secondary
                        }
                    }
                    if (text != null) {
                        val modifier = P0.n.a
                        val fillWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                        val vertical = 5f
                        val horizontal = 24f
                        // The row fills the width through d_2.e(modifier, 1.0f) and passes 24, 5,
                        // 24, 5 to a_2.o.
                        val padded = androidx.compose.foundation.layout.a_2.o(fillWidth, horizontal, vertical, horizontal, vertical)
                        val alignment = P0.b.k
                        val rowPolicy = r0_2.b(h0.l_2.e, alignment, composer, 54)
                        val impl = composer as D0.q_2
                        val compositeKeyHash = impl.P
                        val localMap = impl.m()
                        // Unlike block 0, the padded modifier goes through P0.a_2.c and is applied
                        // with b0 and o1.j_2.d after the hash step.
                        val materialized = P0.a_2.c(composer, padded)
                        val constructor = o1.j_2.b
                        impl.Z()
                        if (impl.O) {
                            impl.l(constructor)
                        } else {
                            impl.i0()
                        }
                        D0.d_2.b0(composer, rowPolicy, o1.j_2.f)
                        D0.d_2.b0(composer, localMap, o1.j_2.e)
                        val setCompositeKeyHash = o1.j_2.g
                        if (impl.O || impl.L() != compositeKeyHash) {
                            J.K_2.s(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                        }
                        D0.d_2.b0(composer, materialized, o1.j_2.d)
                        val primary = item.f
                        // hl.b.a is chosen only when f is null and g is set; every other case,
                        // including f set, uses W0.v_2.f.
                        val tint = if (primary != null) {
                            W0.v_2.f
                        } else if (secondary != null) {
                            hl.b.a
                        } else if (tertiary != null) {
                            W0.v_2.f
                        } else {
                            W0.v_2.f
                        }
                        val iconRes: Int?
                        if (primary == null) {
                            if (secondary != null) {
                                iconRes = 2131231187
                            } else if (tertiary != null) {
                                iconRes = 2131231161
                            } else {
                                iconRes = null
                            }
                        } else {
                            iconRes = null
                        }
                        // iconRes is set only when f is null. If g is set, one drawable id is
                        // used; else if h is set, another is used. If f is set, the row is text
                        // only.
                        impl.V(1438811573)
                        if (iconRes != null) {
                            h1_2.a(g5_2.g(iconRes, composer, 0), null, null, tint, composer, 48, 4)
                        }
                        impl.p(false)
                        val weight = C1.u_2.e
                        val fontSize = l7_2.e(14)
                        val lineHeight = l7_2.e(19)
                        // The text shares the icon's tint and uses font size l7_2.e(14), line
                        // height l7_2.e(19) and weight C1.u_2.e, with 4 in the first padding
                        // position.
                        w4_2.a(
                            text, androidx.compose.foundation.layout.a_2.p(modifier, 4f, 0.0f, 0.0f, 0.0f, 14), tint, fontSize,
                            weight, 0L, null, null, lineHeight, 0, false, 1, null, null, composer, 199728, 3078, 56272
                        )
                        impl.p(true)
                    }
                }
                return Unit
            }
        }
    }
}
