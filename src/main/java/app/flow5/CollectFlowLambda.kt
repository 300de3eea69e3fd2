/*
 * Suspend-lambda state machine that collects flow into a V0_2 built from scope; label records
 * whether collection has started, so a resume re-enters at the right point.
 */
package app.flow5

import Bh.C_2
import Bh.v_2
import D0.V0_2
import D0.r0_2
import Eh.T0_2
import N7.m0_2
import Zg.z_2

/**
 * Collects [flow] into [scope]. The collection never completes normally, so reaching the end of
 * [invokeSuspend] throws.
 */
class CollectFlowLambda(
    @JvmField val flow: T0_2,
    @JvmField val scope: r0_2,
    completion: eh.d_2?,
) : gh.i_2(2, completion), ph.d_2 {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: eh.d_2): eh.d_2 =
        CollectFlowLambda(flow, scope, completion)

    /**
     * invokeSuspend can only suspend or throw, so returning the suspension marker unconditionally
     * matches every outcome.
     */
    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        (create(coroutineScope as C_2, continuation as eh.d_2) as CollectFlowLambda).invokeSuspend(z_2.a)
        return fh.a_2.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = fh.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                m0_2.c(result)
                val collector = V0_2(scope, 3)
                // label is set before collecting so that a resume after suspension takes the label
                // 1 branch and then reaches the throw.
                label = 1
                if (flow.collect(collector, this) == suspended) {
                    return suspended
                }
            }
            1 -> m0_2.c(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        throw v_2(0)
    }
}
