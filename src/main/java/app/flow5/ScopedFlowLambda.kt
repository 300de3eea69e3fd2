/*
 * Wraps the scope passed to invoke, together with state and that scope's coroutine context, into
 * an s0_2 and runs producer with it, returning z_2.a once producer finishes.
 */
package app.flow5

import Bh.C_2
import D0.e0_2
import D0.s0_2
import N7.m0_2
import Zg.z_2

/** Runs [producer] with a scope that writes into [state] and uses the caller's coroutine context. */
class ScopedFlowLambda(
    @JvmField val producer: ph.d_2,
    @JvmField val state: e0_2,
    completion: eh.d_2?,
) : gh.i_2(2, completion), ph.d_2 {
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    /**
     * value becomes the scope; invokeSuspend later casts it to C_2.
     */
    override fun create(value: Any?, completion: eh.d_2): eh.d_2 {
        val lambda = ScopedFlowLambda(producer, state, completion)
        lambda.scope = value
        return lambda
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as C_2, continuation as eh.d_2) as ScopedFlowLambda).invokeSuspend(z_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = fh.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                m0_2.c(result)
                val scope = this.scope as C_2
                val producerScope = s0_2(state, scope.coroutineContext, 1)
                // label 1 lets a resume after producer suspends go straight to returning z_2.a
                // instead of calling producer again.
                label = 1
                if (producer.invoke(producerScope, this) == suspended) {
                    return suspended
                }
            }
            1 -> m0_2.c(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return z_2.a
    }
}
