/*
 * One Function1 with four behaviors picked by tag. Tags 0 and 2 map a segment of D_2 states to a
 * value from the enter state O_2 or exit state Q_2, and tags 1 and 3 map a single D_2 state to a
 * Float. Missing entries fall back to I_2.b_4 or 1.0f.
 */
package app.ui.sheet

import app.ui.sheet.D_2
import app.ui.sheet.I_2
import app.ui.sheet.N_2
import app.ui.sheet.O_2
import app.ui.sheet.P_2
import app.ui.sheet.Q_2
import b0.r0_2
import kotlin.jvm.internal.Lambda

class TransitionSpecLambda(private val enterState: N_2?, private val exitState: P_2?, private val tag: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (tag) {
            0 -> { val segment = p1 as r0_2<D_2?>
                 // PreEnter-to-Visible reads enterState and Visible-to-PostExit reads exitState.
                 // Any other segment, such as the reverse, gets I_2.b_4.
                 return if (segment.b(D_2.PreEnter, D_2.Visible)) {
                     (enterState as O_2).b.a?.b ?: I_2.b_4
                 } else if (segment.b(D_2.Visible, D_2.PostExit)) {
                    (exitState as Q_2).c.a?.b ?: I_2.b_4
                }
                else { I_2.b_4 } }
            1 -> { return when (p1 as D_2) {
                // Visible always yields 1.0f. PreEnter or PostExit with a null matching state
                // throws at the !!.
                D_2.PreEnter -> ((enterState as O_2?)!!).b.a?.a ?: 1.0f
                D_2.Visible -> 1.0f
                D_2.PostExit -> ((exitState as Q_2?)!!).c.a?.a ?: 1.0f
            } }
            2 -> { val segment = p1 as r0_2<D_2?>
                 return if (segment.b(D_2.PreEnter, D_2.Visible)) {
                     (enterState as O_2).b.d?.c ?: I_2.b_4
                 } else if (segment.b(D_2.Visible, D_2.PostExit)) {
                    (exitState as Q_2).c.d?.c ?: I_2.b_4
                }
                else { I_2.b_4 } }
            else -> { return when (p1 as D_2) {
                D_2.PreEnter -> ((enterState as O_2?)!!).b.d?.a ?: 1.0f
                D_2.Visible -> 1.0f
                D_2.PostExit -> ((exitState as Q_2?)!!).c.d?.a ?: 1.0f
            } }
        }
    }
}
