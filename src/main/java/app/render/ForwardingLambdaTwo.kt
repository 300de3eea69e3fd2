/*
 * Composable callback that calls v1_2.h again with the captured click handler, modifier, enabled
 * flag, colors and content. It passes the composer p1, the captured changed flags with the lowest
 * bit set, and the captured defaults unchanged.
 */
package app.render

import A0.e1_2
import A0.v1_2
import kotlin.jvm.internal.Lambda

/**
 * Calls [v1_2.h] again with the captured arguments and flags.
 */
class ForwardingLambdaTwo(
    private val onClick: Function0<Unit>,
    private val modifier: P0.q_2,
    private val enabled: Boolean,
    private val colors: e1_2,
    private val content: Function2<D0.m_2, Int, Unit>,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2), Function2<D0.m_2, Int, Unit> {

    override fun invoke(p1: D0.m_2, p2: Int) {
        v1_2.h(
            onClick,
            modifier,
            enabled,
            colors,
            content,
            p1,
            D0.d_2.h0(changed or 1),
            defaults,
        )
    }

}
