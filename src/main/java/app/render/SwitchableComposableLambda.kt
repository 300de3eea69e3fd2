/*
 * Composable callback that re-runs one of two functions with the same arguments: nameOrPrefix,
 * maxWidth, body, the composer p1, and accent with the lowest bit set, converted by D0.d_2.h0. A
 * dirty of 0 calls i2.c; any other value calls androidx.compose.material.a_2.b.
 */
package app.render

import A0.i2
import kotlin.jvm.internal.Lambda

/**
 * Calls one of two composables with the same captured arguments, chosen by [dirty].
 */
class SwitchableComposableLambda(
    private val accent: Int,
    private val dirty: Int,
    private val nameOrPrefix: Long,
    private val maxWidth: Function0<Unit>,
    private val body: Boolean,
) : Lambda<Unit>(2), Function2<D0.m_2, Int, Unit> {

    override fun invoke(p1: D0.m_2, p2: Int) {
        when (dirty) {
            0 -> {
                i2.c(
                    nameOrPrefix,
                    maxWidth,
                    body,
                    p1,
                    D0.d_2.h0(accent or 1)
                )
            }

            else -> {
                androidx.compose.material.a_2.b(
                    nameOrPrefix,
                    maxWidth,
                    body,
                    p1,
                    D0.d_2.h0(accent or 1)
                )
            }
        }
    }

}
