/*
 * Each instance runs once: create copies the captured context and flow and stores the invoking
 * scope, and label tracks which of two suspending paths is pending so a resume finishes the right
 * one.
 */
package app.flow5

import Bh.E_2
import Bh.v_2
import D0.V0_2
import D0.r0_2
import Eh.T0_2
import N7.m0_2
import Zg.z_2

/**
 * Collects [flow] into the scope it is invoked with, switching to [targetContext] first unless
 * that context is empty.
 */
class FlowContextLambda(
    @JvmField val targetContext: eh.j_2,
    @JvmField val flow: T0_2,
    completion: eh.d_2?,
) : gh.i_2(2, completion), ph.d_2 {
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: eh.d_2): eh.d_2 {
        val lambda = FlowContextLambda(targetContext, flow, completion)
        lambda.scope = value
        return lambda
    }

    /**
     * Returns invokeSuspend's result as is, unlike CollectFlowLambda.invoke.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as r0_2, continuation as eh.d_2) as FlowContextLambda).invokeSuspend(z_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = fh.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                m0_2.c(result)
                val scope = this.scope as r0_2
                val targetContext = this.targetContext
                val isEmptyContext = targetContext == eh.k_2.a
                val flow = this.flow
                // Non-empty context: label 2 marks the E_2.L call; a direct return there yields
                // z_2.a, and a later resume reaches the label 2 branch, which returns the same
                // value.
                if (!isEmptyContext) {
                    val inner = CollectFlowLambda(flow, scope, null)
                    label = 2
                    if (E_2.L(targetContext, inner, this) != suspended) {
                        return z_2.a
                    }
                    return suspended
                }
                val collector = V0_2(scope, 2)
                // Direct path: once collection returns or resumes, control falls through to the
                // throw at the end.
                label = 1
                if (flow.collect(collector, this) == suspended) {
                    return suspended
                }
            }
            1 -> m0_2.c(result)
            2 -> {
                m0_2.c(result)
                return z_2.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        throw v_2(0)
    }
}
