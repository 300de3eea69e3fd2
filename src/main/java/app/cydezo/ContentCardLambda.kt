/*
 * Draws one card from the constructor values each time invoke runs with a Composer and the change
 * flags. The modifier chain is built first: the given modifier with height 50, then N_2.a, then a
 * background in backgroundColor with T_2.a, then a click part that depends on showProgress. That
 * chain, a measure policy and the composite key hash are handed to the composer for one box, and
 * the title is emitted inside it. When showProgress is true, G4_2.a is also called with 32 and
 * textColor.
 */
package app.cydezo

import J.K_2
import N7.l7_2
import P7.G4_2
import P7.M_2
import P7.N_2
import P7.w4_2
import W0.T_2

// Rounded card with a centered title; while loading it shows a progress indicator and ignores clicks.
class ContentCardLambda(
    val modifier: P0.q_2,
    val backgroundColor: Long,
    val showProgress: Boolean,
    val onClick: ph.a_2,
    val title: String,
    val textColor: Long
) : ph.d_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        // Skip when the inputs are unchanged and the composer allows skipping.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).C()) {
            (composer as androidx.compose.runtime.Composer).P()
        } else {
            val height = 50f
            val sized = androidx.compose.foundation.layout.d_2.g(modifier, height)
            val fullAlpha = 1.0f
            val clipped = N_2.a(androidx.compose.foundation.layout.d_2.e(sized, 1.0f), o0.g_2.a(50))
            val shape = T_2.a
            val background = androidx.compose.foundation.a_2.b(clipped, backgroundColor, shape)
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.V(-928125582)
            val empty = P0.n.a
            val loading = showProgress
            val clickModifier: P0.q_2
            // The handler built from onClick is wired in only in the else branch; while loading,
            // the click part is the plain P0.n.a modifier, so nothing reacts to a tap.
            if (loading) {
                clickModifier = empty
            } else {
                composerImpl.V(-928121698)
                val onClick = this.onClick
                val changed = composerImpl.f(onClick)
                var remembered = composerImpl.L()
                // A new handler around onClick is built only when the change check on onClick
                // reports true or the stored slot is still Composer.Empty; otherwise the object
                // from the earlier pass is cast and reused, so an unchanged onClick keeps the same
                // handler instance.
                if (changed || remembered == androidx.compose.runtime.Composer.Empty) {
                    remembered = Yj.c_2(11, onClick)
                    composerImpl.f0(remembered)
                }
                val clickHandler = remembered as ph.a_2
                composerImpl.p(false)
                clickModifier = Gl.a_2.d(empty, null, false, clickHandler, 15)
            }
            composerImpl.p(false)
            val boxModifier = background.i(clickModifier)
            val measurePolicy = h0.r_2.e(P0.b.e, false)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = P0.a_2.c(composerImpl, boxModifier)
            val factory = o1.j_2.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.i0()
            }
            D0.d_2.b0(composerImpl, measurePolicy, o1.j_2.f)
            D0.d_2.b0(composerImpl, localMap, o1.j_2.e)
            val setCompositeKeyHash = o1.j_2.g
            // The hash is written only on the O branch or when the value read back differs from
            // compositeKeyHash, so an unchanged hash is not written again.
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                K_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            D0.d_2.b0(composerImpl, materialized, o1.j_2.d)
            val fontWeight = C1.u_2.e
            val fontSize = l7_2.e(16)
            val lineHeight = l7_2.e(21)
            // Only this value differs between the two states: loading passes 0.0 instead of
            // fullAlpha (1.0), while the title call below runs either way with font size 16, line
            // height 21 and textColor.
            val textModifier = M_2.a(empty, if (loading) 0.0f else fullAlpha)
            val title = this.title
            val textColor = this.textColor
            w4_2.a(title, textModifier, textColor, fontSize, fontWeight, 0L, null, null, lineHeight, 0, false, 1, null, null, composerImpl, 200064, 3078, 56272)
            composerImpl.V(-205400663)
            // This call runs only while loading and reuses textColor, so its colour follows the
            // title's.
            if (loading) {
                G4_2.a(32.0f, 432, 1, textColor, composerImpl, null)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        return Unit
    }
}
