/*
 * Declares an abstract base exposing an item count and an item list, with two static suspend
 * helpers on its companion.
 */
package app.core

import kotlin.coroutines.coroutineContext

const val DEFAULT_VALUE = 0

abstract class FlowSupport {
    public abstract val itemCount: Int
    public abstract val items: List<*>

    companion object {
        // Keeps awaiting final-pass events while any change in the current event is still flagged.
        @JvmStatic
        suspend fun collectFinalState(scope: i1.B_2) {
            // An empty list ends the loop at once, since any returns false.
            var changes = scope.e.r.a as List<*>
            while (changes.any { (it as i1.o_2).d }) {
                changes = (scope.b(i1.g_2.Final) as i1.f_2).a as List<*>
            }
        }

        @JvmStatic
        suspend fun collectInto(pointerScope: i1.r_2, block: suspend i1.B_2.() -> Unit) {
            (pointerScope as i1.D_2).x0(e0.X_2(coroutineContext, block, null))
        }
    }
}
