/*
 * Collects a repository flow into resultState as a resumable step machine whose state field tracks
 * progress. On first entry it checks the incoming result, takes the flow from repository.W() and
 * collects it with an Ij.g_2 wrapper around resultState, passing itself as the continuation.
 */
package app.payment.ui

import app.core.ResultChecks

class CollectFlowToState(val repository: kf.d_2, val resultState: D0.e0_2, completion: eh.d_2?) : gh.i_2(
    2, completion
), ph.d_2 {
    var state = 0

    override
    fun create(value: Any?, completion: eh.d_2): eh.d_2 {
        return CollectFlowToState(this.repository, resultState, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        (create(scope, completion as eh.d_2) as CollectFlowToState).invokeSuspend(Unit)
        return fh.a_2.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspension = fh.a_2.COROUTINE_SUSPENDED

        if (this.state == 0) {
            ResultChecks.throwOnFailure(result)
            val flow = this.repository.W()
            val callback = Ij.g_2(1, resultState)
            // The state is set before collect so that a later resume lands in the state-1 branch
            // instead of starting the collection again.
            this.state = 1
            flow.collect(callback, this)
        } else if (this.state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            throw r.C_2.e(result)
        }

        return suspension
    }
}
