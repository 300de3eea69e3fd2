/*
 * Runs controller.perform once as a suspendable step. invoke builds a fresh runner through create
 * and starts it; at label 0 the label moves to 1 before perform gets this runner as its
 * continuation. A later resume at label 1 passes result to N7.m0_2.c and returns Unit.
 */
package app.render

import kotlin.coroutines.Continuation

class SuspendRunner(val controller: ActionController, completion: Continuation<Unit>?) :
    gh.i_2(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return SuspendRunner(controller, completion as Continuation<Unit>?)
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return (create(first as Bh.C_2, second as Continuation<Unit>) as SuspendRunner).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = fh.a_2.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            N7.m0_2.c(result)
            return Unit
        }
        N7.m0_2.c(result)
        this.label = 1
        val outcome = controller.perform(this)
        // Any result from perform other than COROUTINE_SUSPENDED is dropped, and Unit is returned.
        return if (outcome !== suspended) Unit else suspended
    }
}
