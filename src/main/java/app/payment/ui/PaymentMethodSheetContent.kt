/*
 * Draws a payment method's sheet content as a Compose function that takes a composer and change
 * flags. A column holds the header from CardDetailsSection.header and a divider, above a row. The
 * row holds the leading icon and the trailing text in slots built by the same rowScope.a(modifier,
 * 1.0F, true) call, with a divider between them whose height comes from density. The column and
 * the row are each set up by the same sequence: open group, node, measure policy, locals, key
 * hash.
 */
package app.payment.ui

import app.core.Dividers
import app.render.ComposeSupport
import app.ui.payment.CardDetailsSection

class PaymentMethodSheetContent(
    val model: le.m1_2,
    val sheetState: PaymentSheetState,
    val actions: Vc.a_2,
    val isEnabled: Boolean,
    val tintResId: Int,
    val onAction: Function1<Any?, Any?>,
    val showLoading: Boolean,
    val density: D0.e0_2,
) : ph.d_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as D0.m_2
        // When the low two change bits equal 2 and composer.C() is true, only composer.P() runs
        // and nothing below is emitted.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as D0.q_2).C()) {
            (composer as D0.q_2).P()
        } else {
            val composerImpl = composer as D0.q_2
            composerImpl.W(-483455358)
            val modifier = P0.n.a
            val columnMeasurePolicy = h0.x_2.a(h0.l_2.c, P0.b.m, composerImpl, 0)
            composerImpl.W(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val nodeFactory = o1.j_2.b
            val materialized = m1.Z_2.h(modifier)
            composerImpl.Z()
            // composerImpl.O chooses between creating the node with nodeFactory and calling i0().
            // The measure policy and the locals are then written, in that order, through
            // setMeasurePolicy and setLocals.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = o1.j_2.f
            D0.d_2.b0(composerImpl, columnMeasurePolicy, setMeasurePolicy)
            val setLocals = o1.j_2.e
            D0.d_2.b0(composerImpl, columnLocals, setLocals)
            val setCompositeKeyHash = o1.j_2.g
            // The key hash is written whenever O is set or the stored value differs from
            // columnKeyHash, so a stale stored hash is replaced.
            if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                J.K_2.s(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            unnamed.n.x(0, materialized, D0.G0_2(composerImpl), composerImpl, 2058660585)
            CardDetailsSection.header(model, sheetState, actions, isEnabled, tintResId, onAction, composerImpl, 8)
            val colorsLocal = Hf.p_2.c
            val dividerColor = (composerImpl.k(colorsLocal) as Hf.j_2).c
            val shapesLocal = Hf.p_2.d
            Dividers.divider(null, dividerColor, (composerImpl.k(shapesLocal) as Hf.k_2).b, 0.0F, composerImpl, 0, 9)
            val fillRowModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0F)
            composerImpl.W(693286680)
            val rowMeasurePolicy = h0.r0_2.b(h0.l_2.a, P0.b.j, composerImpl, 0)
            composerImpl.W(-1323940314)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val materializedRow = m1.Z_2.h(fillRowModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            D0.d_2.b0(composerImpl, rowMeasurePolicy, setMeasurePolicy)
            D0.d_2.b0(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                J.K_2.s(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
            }
            unnamed.n.x(0, materializedRow, D0.G0_2(composerImpl), composerImpl, 2058660585)
            val rowScope = h0.v0_2.a
            val iconResId = model.d
            val slot = rowScope.a(modifier, 1.0F, true)
            composerImpl.V(-374369696)
            // The size callback Be.u_2(24, density) is built only when the slot read returns the
            // D0.l_2.a marker, and is then stored with f0. Later recompositions therefore pass the
            // same instance to the icon's modifier.
            var onSizeChanged = composerImpl.L()
            val empty = D0.l_2.a
            val heightState = density
            if (onSizeChanged == empty) {
                onSizeChanged = Be.u_2(24, heightState)
                composerImpl.f0(onSizeChanged)
            }
            composerImpl.p(false)
            val animatedModifier = androidx.compose.ui.layout.a_2.e(slot, onSizeChanged as Function1<Any?, Any?>)
            CardDetailsSection.leadingIcon(iconResId, model.e, showLoading, animatedModifier, composerImpl, 0)
            // The divider's height is read from density's current K1.e_2 value, which is the same
            // state that was handed to the size callback.
            val heightModifier = androidx.compose.foundation.layout.d_2.g(modifier, (heightState.value as K1.e_2).a)
            val spaceModifier = androidx.compose.foundation.layout.d_2.t(
                heightModifier,
                (composerImpl.k(shapesLocal) as Hf.k_2).b,
            )
            Dividers.divider(spaceModifier, (composerImpl.k(colorsLocal) as Hf.j_2).c, 0.0F, 0.0F, composerImpl, 0, 12)
            val slotTwo = rowScope.a(modifier, 1.0F, true)
            CardDetailsSection.trailingText(model.a, slotTwo, composerImpl, 0)
            // These two calls pair with the row and column groups opened above, in reverse order
            // of opening.
            ComposeSupport.endGroups(composerImpl, false, true, false, false)
            ComposeSupport.endGroups(composerImpl, false, true, false, false)
        }
        return Unit
    }
}
