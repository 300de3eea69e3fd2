/*
 * Composable callback that calls g4_2.b again with the captured content, the L0.b slots, enabled,
 * fraction and theme. The composer p1 goes last before the two flag words.
 */
package app.render

import A0.g4_2
import kotlin.jvm.internal.Lambda

/**
 * Calls [g4_2.b] again with the captured arguments and flags.
 */
class ParamsForwardingLambda(
    private val content: Function2<D0.m_2, Int, Unit>,
    private val leadingIcon: L0.b,
    private val trailingIcon: L0.b,
    private val label: L0.b,
    private val placeholder: L0.b,
    private val prefix: L0.b,
    private val suffix: L0.b,
    private val enabled: Boolean,
    private val fraction: Float,
    private val container: L0.b,
    private val indicator: L0.b,
    private val theme: h0.k0_2,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2), Function2<D0.m_2, Int, Unit> {

    override fun invoke(p1: D0.m_2, p2: Int) {
        // The lowest bit of changed is set before conversion; defaults is converted as it was
        // captured.
        val changedFlags = D0.d_2.h0(changed or 1)
        val defaultFlags = D0.d_2.h0(defaults)
        g4_2.b(
            content,
            leadingIcon,
            trailingIcon,
            label,
            placeholder,
            prefix,
            suffix,
            enabled,
            fraction,
            container,
            indicator,
            theme,
            p1,
            changedFlags,
            defaultFlags
        )
    }

}
