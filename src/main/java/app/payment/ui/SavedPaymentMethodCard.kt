/*
 * Draws one saved-payment-method card as a Compose function that takes a composer and change
 * flags. The base modifier gets a test tag, and is then passed with selected, enabled and onSelect
 * to selection.c_2.b and wrapped with enabledSemantics. A column then stacks the CardIcon, the
 * CardLabel and, only when showDivider is true, a CardDivider. The enabledSemantics and
 * labelSemantics lambdas are each rebuilt only when their input changes or their slot is still
 * empty.
 */
package app.payment.ui

import app.render.ComposeSupport
import app.ui.payment.CardDivider
import app.ui.payment.CardLabel

class SavedPaymentMethodCard(
    val testTagSuffix: String,
    val selected: Boolean,
    val enabled: Boolean,
    val onSelect: ph.a_2,
    val iconResId: Int,
    val label: String,
    val logoResId: Int?,
    val showLogo: Boolean,
    val showDivider: Boolean,
) : ph.e_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as D0.m_2
        // Mask 0x11 tests two change bits. When they equal 16 and composer.C() is true, only
        // composer.P() runs.
        if (((p3 as Number).toInt() and 0x11) == 16 && (composer as D0.q_2).C()) {
            (composer as D0.q_2).P()
        } else {
            val modifier = P0.n.a
            val taggedModifier = androidx.compose.ui.platform.a_2.a(
                modifier,
                "SAVED_PAYMENT_METHOD_CARD_TEST_TAG_" + testTagSuffix,
            )
            val selectableModifier = androidx.compose.foundation.selection.c_2.b(
                taggedModifier,
                selected,
                enabled,
                onSelect,
            )
            val composerImpl = composer as D0.q_2
            composerImpl.V(1345982126)
            val enabledChanged = composerImpl.g(enabled)
            var enabledSemantics = composerImpl.L()
            val empty = D0.l_2.a
            // Dj.n(enabled, 7) is rebuilt and stored with f0 when g(enabled) returns true or the
            // slot holds the D0.l_2.a marker. Otherwise the lambda already in the slot is reused.
            if (enabledChanged || enabledSemantics == empty) {
                enabledSemantics = Dj.n(enabled, 7)
                composerImpl.f0(enabledSemantics)
            }
            composerImpl.p(false)
            val clickableModifier = v1.l_2.a(
                selectableModifier,
                false,
                enabledSemantics as Function1<Any?, Any?>,
            )
            composerImpl.W(-483455358)
            val columnMeasurePolicy = h0.x_2.a(h0.l_2.c, P0.b.m, composerImpl, 0)
            composerImpl.W(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val nodeFactory = o1.j_2.b
            val content = m1.Z_2.h(clickableModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            D0.d_2.b0(composerImpl, columnMeasurePolicy, o1.j_2.f)
            D0.d_2.b0(composerImpl, localMap, o1.j_2.e)
            val setCompositeKeyHash = o1.j_2.g
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                J.K_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            unnamed.n.x(0, content, D0.G0_2(composerImpl), composerImpl, 2058660585)
            CardIcon.content(selected, iconResId, null, composerImpl, 0)
            val textColor = (composerImpl.k(u0.P_2.a) as u0.N_2).f()
            val paddedModifier = androidx.compose.foundation.layout.a_2.p(modifier, 6.0F, 4.0F, 6.0F, 0.0F, 8)
            composerImpl.V(1159223923)
            val labelChanged = composerImpl.f(label)
            var labelSemantics = composerImpl.L()
            // The label lambda is cached the same way, keyed on f(label), so a new label string
            // produces a new Ck.a_2.
            if (labelChanged || labelSemantics == empty) {
                labelSemantics = Ck.a_2(label, 11)
                composerImpl.f0(labelSemantics)
            }
            composerImpl.p(false)
            val headerModifier = v1.l_2.a(
                paddedModifier,
                false,
                labelSemantics as Function1<Any?, Any?>,
            )
            CardLabel.content(logoResId, testTagSuffix, textColor, headerModifier, showLogo, composerImpl, 0, 0)
            composerImpl.V(1159229030)
            // The divider reuses the label's 6, 4, 6, 0 padding and is emitted only when
            // showDivider is true, inside the group opened by V(1159229030).
            if (showDivider) {
                val dividerModifier = androidx.compose.foundation.layout.a_2.p(modifier, 6.0F, 4.0F, 6.0F, 0.0F, 8)
                CardDivider.content(dividerModifier, composerImpl, 0)
            }
            ComposeSupport.endGroups(composerImpl, false, false, true, false)
            composerImpl.p(false)
        }
        return Unit
    }
}
