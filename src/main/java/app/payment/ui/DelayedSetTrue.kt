package app.payment.ui

import app.core.ResultChecks

/**
 * Sets visibleState to true after a 400 millisecond delay.
 */
class DelayedSetTrue(val visibleState: D0.e0_2, completion: eh.d_2?) : gh.i_2(2, completion), ph.d_2 {
    var state = 0

    override fun create(value: Any?, completion: eh.d_2): eh.d_2 {
        return DelayedSetTrue(this.visibleState, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (this.create(scope, completion as eh.d_2) as DelayedSetTrue).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspension = fh.a_2.COROUTINE_SUSPENDED

        if (this.state == 0) {
            ResultChecks.throwOnFailure(result)
            this.state = 1
            // Suspends for the delay; on resumption state 1 runs the assignment below.
            if (Bh.E_2.k(400L, this) == suspension) return suspension
        } else if (this.state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            ResultChecks.throwOnFailure(result)
        }

        this.visibleState.value = true
        return Unit
    }
}
