/*
 * Pauses and then calls refresher.a.invoke(), written as a resumable step machine. On entry it
 * passes 1500L and itself to Bh.E_2.k and returns the suspension marker if that call suspends; a
 * resume in state 1 rechecks the result and falls through to the call.
 */
package app.payment.ui

import app.core.ResultChecks

class DelayedInvoke(val refresher: gf.U_2, completion: eh.d_2?) : gh.i_2(2, completion), ph.d_2 {
    var state = 0

    override fun create(value: Any?, completion: eh.d_2): eh.d_2 {
        return DelayedInvoke(refresher, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as eh.d_2) as DelayedInvoke).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspension = fh.a_2.COROUTINE_SUSPENDED

        if (this.state == 0) {
            ResultChecks.throwOnFailure(result)
            this.state = 1
            if (Bh.E_2.k(1500L, this) == suspension) return suspension
        } else if (this.state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            ResultChecks.throwOnFailure(result)
        }

        (this.refresher as gf.Q_2).a.invoke()
        return Unit
    }
}
