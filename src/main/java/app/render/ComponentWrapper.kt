/*
 * Forwards a two-argument call to a renderer with the stored arguments: id 0 calls
 * ToggleBoxes.toggleBox with colors as ToggleBoxColors, and any other id calls u0.M_2.c with
 * colors as u0.d0_2. The second argument is never read.
 */
package app.render

import kotlin.jvm.internal.Lambda

class ComponentWrapper(
    val state: w1.a_2,
    val onClick: () -> Unit,
    val modifier: P0.q_2,
    val enabled: Boolean,
    val colors: Any?,
    val changed: Int,
    val id: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (id) {
            0 -> {
                val composer = first as D0.m_2
                // changed or 1 sets bit 0 before h0: changed 4 becomes 5, while 5 stays 5.
                val flags = D0.d_2.h0((changed or 1))
                ToggleBoxes.toggleBox(state, onClick, modifier, enabled, colors as ToggleBoxColors, composer, flags)
                return Unit
            }
            else -> {
                val composer = first as D0.m_2
                val flags = D0.d_2.h0((changed or 1))
                u0.M_2.c(state, onClick, modifier, enabled, colors as u0.d0_2, composer, flags)
                return Unit
            }
        }
    }
}
