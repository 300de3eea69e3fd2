/*
 * Composable callback that calls m_2.a again with the twelve captured values in constructor order,
 * followed by the composer p1. The flags are always D0.d_2.h0(7) rather than a value captured from
 * the caller, so every re-run uses the same flags.
 */
package app.render

import A0.m_2
import kotlin.jvm.internal.Lambda

/**
 * Calls [m_2.a] again with the captured arguments.
 */
class ForwardingLambda(
    private val brush: L0.b,
    private val painter: P0.n,
    private val leading: L0.b,
    private val trailing: L0.b,
    private val text: L0.b,
    private val layout: W0.Y_2,
    private val width: Long,
    private val elevation: Float,
    private val startColor: Long,
    private val endColor: Long,
    private val borderColor: Long,
    private val contentColor: Long,
    changed: Int,
) : Lambda<Unit>(2), Function2<D0.m_2, Int, Unit> {

    override fun invoke(p1: D0.m_2, p2: Int) {
        m_2.a(
            brush,
            painter,
            leading,
            trailing,
            text,
            layout,
            width,
            elevation,
            startColor,
            endColor,
            borderColor,
            contentColor,
            p1,
            D0.d_2.h0(7)
        )
    }
}
