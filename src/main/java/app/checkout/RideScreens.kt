/*
 * Draws the checkout form pieces: an optional notice header, the primary button, a back button,
 * the ride screen and an optional footnote. Each function ORs changed with per-parameter bit
 * pairs, using the higher bit when impl.h or impl.f returns true. When the masked result shows no
 * change and impl.C() is true, it calls impl.P() instead of drawing, then stores an object built
 * from its arguments on the non-null value of impl.t(). showRideScreen hands its arguments to a
 * case-0 BookingViewModel drawn inside P7.I_2.a with the sheet state.
 */
package app.checkout

import A0.k3_2
import D0.G0_2
import D0.p0_2
import D0.w0
import N7.g6_2
import N7.h5_2
import O7.A3_2
import O7.H4_2
import O7.K3_2
import O7.m4
import c0.E0_2
import app.payment.ui.N0_2
import m1.Z_2
import u0.v0_2

object RideScreens {
    @JvmField val defaultContent: Ae.e_2 = Ae.e_2(7)
    @JvmField val alternateContent: Ae.e_2 = Ae.e_2(8)

    @JvmStatic
    fun showHeader(state: FormState, composer: D0.m_2, changed: Int) {
        val impl = composer as D0.q_2
        impl.X(-358244546)
        // Example: an unchanged state gives 2, so with changed 0 the result and 3 is 2 and
        // impl.C() is asked; a changed state gives 4, leaving 0, and the header is drawn.
        if ((((if (impl.h(state)) 4 else 2) or changed) and 3) == 2 && impl.C()) {
            impl.P()
        } else {
            // A null notice draws nothing, but the scope assignment below still runs.
            val notice: qd.c_2? = state.notice
            if (notice != null) {
                val text = m4.a(notice, impl)
                val modifier = P0.n.a
                A3_2.a(text, androidx.compose.foundation.layout.a_2.m(h5_2.c(impl, 2131166204), 8f, modifier), impl, 0)
            }
        }
        val scope: w0? = impl.t()
        if (scope != null) {
            scope.d = FormStateRestart(state, changed, 0)
        }
    }

    @JvmStatic
    fun showPrimaryButton(state: FormState, onClick: ph.a_2, onProcessingDone: ph.a_2, composer: D0.m_2, changed: Int) {
        val impl = composer as D0.q_2
        impl.X(-1520623326)
        // Example: changed 0 with no parameter changed gives 2|16|128 = 146, so the 0x93 mask
        // yields 146 and impl.C() is asked; a changed onClick puts 32 in place of 16 and the
        // button is drawn.
        val dirty = changed or (if (impl.h(state)) 4 else 2) or (if (impl.h(onClick)) 32 else 16) or (if (impl.h(onProcessingDone)) 256 else 128)
        if ((dirty and 0x93) == 146 && impl.C()) {
            impl.P()
        } else {
            val modifier = P0.n.a
            val padded: P0.q_2 = androidx.compose.foundation.layout.a_2.n(modifier, h5_2.c(impl, 2131166204), 0.0f, 2)
            impl.W(733328855)
            val boxPolicy: h0.t_2 = h0.r_2.f(P0.b.a, false, impl, 0)
            impl.W(-1323940314)
            val key = impl.P
            val locals: p0_2 = impl.m()
            val nodeConstructor: o1.i_2 = o1.j_2.b
            val boxContent: L0.b = Z_2.h(padded)
            impl.Z()
            if (impl.O) {
                impl.l(nodeConstructor)
            } else {
                impl.i0()
            }
            D0.d_2.b0(impl, boxPolicy, o1.j_2.f)
            D0.d_2.b0(impl, locals, o1.j_2.e)
            val setKey: o1.h_2 = o1.j_2.g
            if (impl.O || impl.L() != key) {
                J.K_2.s(key, impl, key, setKey)
            }
            unnamed.n.x(0, boxContent, G0_2(impl), impl, 2058660585)
            val tagged: P0.q_2 = androidx.compose.ui.platform.a_2.a(modifier, "EMBEDDED_FORM_ACTIVITY_PRIMARY_BUTTON")
            val label = m4.a(state.label, impl)
            val shifted = dirty shl 12
            // dirty shl 12 moves onClick's bits 4–6 to 16–18 and onProcessingDone's bits 7–9 to
            // 19–21, the only parts kept by 0x70000 and 0x380000. With dirty 146 that yields
            // 0x10000 or 0x80000, plus the constant 0xc30.
            N0_2.d(label, true, state.enabled, tagged, state.processing, onClick, onProcessingDone, impl, (0x70000 and shifted) or 0xc30 or (shifted and 0x380000), 0)
            k3_2.l(impl, false, true, false, false)
        }
        val scope: w0? = impl.t()
        if (scope != null) {
            // Stores the three arguments with the original changed, not dirty.
            scope.d = ButtonRestart(state as Any, onClick as Any, onProcessingDone as Any, changed, 0)
        }
    }

    @JvmStatic
    fun showBackButton(changed: Int, composer: D0.m_2, onClick: ph.a_2, ready: Boolean) {
        val impl = composer as D0.q_2
        impl.X(731344249)
        // Example: ready and onClick unchanged with changed 0 gives 2|16 = 18, which equals the
        // 0x13 mask result of 18.
        val dirty = (if (impl.g(ready)) 4 else 2) or changed or (if (impl.h(onClick)) 32 else 16)
        if ((dirty and 0x13) == 18 && impl.C()) {
            impl.P()
        } else {
            val tint = (impl.k(Hf.p_2.c) as Hf.j_2).h
            val modifier = P0.n.a
            val padded: P0.q_2 = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                    h5_2.c(impl, 2131166204), 0.0f, 0.0f, 0.0f, 14)
            val topAlignment: P0.i_2 = P0.b.d
            impl.W(733328855)
            val boxPolicy: h0.t_2 = h0.r_2.f(topAlignment, false, impl, 6)
            impl.W(-1323940314)
            val key = impl.P
            val locals: p0_2 = impl.m()
            val nodeConstructor: o1.i_2 = o1.j_2.b
            val boxContent: L0.b = Z_2.h(padded)
            impl.Z()
            if (impl.O) {
                impl.l(nodeConstructor)
            } else {
                impl.i0()
            }
            D0.d_2.b0(impl, boxPolicy, o1.j_2.f)
            D0.d_2.b0(impl, locals, o1.j_2.e)
            val setKey: o1.h_2 = o1.j_2.g
            if (impl.O || impl.L() != key) {
                J.K_2.s(key, impl, key, setKey)
            }
            unnamed.n.x(0, boxContent, G0_2(impl), impl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b.a
            impl.V(293546387)
            // When not ready, K3_2.d is added inside the box before the icon button; the group
            // around it is closed either way.
            if (!ready) {
                K3_2.d(impl, 0)
            }
            impl.p(false)
            // (dirty shr 3) and 0xe moves onClick's 16 or 32 down to 2 or 4 before 0x6180 is ORed
            // in.
            v0_2.a(onClick, boxScope.a(modifier, P0.b.f), true, L0.c_2.d(754772631, impl, IconContent(tint, 0)), impl, ((dirty shr 3) and 0xe) or 0x6180, 8)
            k3_2.l(impl, false, true, false, false)
        }
        val scope: w0? = impl.t()
        if (scope != null) {
            scope.d = BackButtonRestart(ready, onClick, changed, 0)
        }
    }

    @JvmStatic
    fun showRideScreen(interactor: jf.q_2, sheetState: Se.d_2, onDismiss: ph.a_2, onPrimary: ph.a_2, state: FormState, onBack: ph.a_2, composer: D0.m_2, changed: Int) {
        val impl = composer as D0.q_2
        impl.X(-1745641878)
        // sheetState is checked with impl.f and the others with impl.h. With changed 0 and nothing
        // changed, the sum 2+16+128+1024+8192+65536 is 74898, which equals the 0x12493 mask
        // result.
        val dirty = changed or (if (impl.h(interactor)) 4 else 2) or (if (impl.f(sheetState)) 32 else 16) or (if (impl.h(onDismiss)) 256 else 128) or (if (impl.h(onPrimary)) 2048 else 1024) or
                (if (impl.h(state)) 16384 else 8192) or (if (impl.h(onBack)) 131072 else 65536)
        if ((0x12493 and dirty) == 74898 && impl.C()) {
            impl.P()
        } else {
            val scrollState: E0_2 = g6_2.e(0, impl, 1)
            // Reads the current value from P7.Z_2.a over interactor.j, casts it to payment.O_2 and
            // passes its b to H4_2.a.
            H4_2.a((P7.Z_2.a(interactor.j, null, impl, 0, 1).value as payment.O_2).b, impl, 0)
            // The six-argument BookingViewModel constructor sets case 0, and onDismiss lands in
            // option as the form's secondary action. The flags shift sheetState's bits down by
            // three and OR in 0x30.
            P7.I_2.a(sheetState, L0.c_2.d(1972493450, impl, BookingViewModel(scrollState, interactor, onBack, state, onPrimary, onDismiss)), impl, ((dirty shr 3) and 0xe) or 0x30)
        }
        val scope: w0? = impl.t()
        if (scope != null) {
            scope.d = ScreenRestart(interactor, sheetState, onDismiss, onPrimary, state, onBack, changed)
        }
    }

    @JvmStatic
    fun showFooter(state: FormState, composer: D0.m_2, changed: Int) {
        val impl = composer as D0.q_2
        impl.X(1582674586)
        if ((((if (impl.h(state)) 4 else 2) or changed) and 3) == 2 && impl.C()) {
            impl.P()
        } else {
            val footnote: qd.c_2? = state.footnote
            if (footnote != null) {
                val text = m4.a(footnote, impl)
                val modifier = P0.n.a
                N7.G0_2.a(androidx.compose.foundation.layout.a_2.m(h5_2.c(impl, 2131166204), 8f, modifier), text, 0, 0, impl, 4)
            }
        }
        val scope: w0? = impl.t()
        if (scope != null) {
            // Same class as in showHeader, told apart by the last argument 1 instead of 0.
            scope.d = FormStateRestart(state, changed, 1)
        }
    }
}
