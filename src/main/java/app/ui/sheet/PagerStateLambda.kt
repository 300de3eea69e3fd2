/*
 * One Function1 whose tag picks the behavior: tag 0 tests whether the argument differs from
 * state.d.value, and other tags wrap the state in z0_2 with 0 or 1.
 */
package app.ui.sheet

import b0.w0
import b0.z0_2
import kotlin.jvm.internal.Lambda

class PagerStateLambda(private val state: w0, private val tag: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (tag) {
            0 -> { return p1 != state.d.value }
            1 -> { return z0_2(state, 0) }
            else -> { return z0_2(state, 1) }
        }
    }
}
