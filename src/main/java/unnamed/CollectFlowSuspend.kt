/*
 * Collects label.V0 with a collector built by Ci.a_2(9, flow).
 */
package unnamed

import D0.c0_2
import app.loyalty.l_2

class CollectFlowSuspend(
    private val label: l_2,
    private val flow: c0_2
) {
    suspend operator fun invoke() {
        label.V0.collect(Ci.a_2(9, flow))
    }
}
