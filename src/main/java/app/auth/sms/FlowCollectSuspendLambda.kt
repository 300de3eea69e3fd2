package app.auth.sms

import Eh.C0_2
import app.branch.EventCollector

/**
 * Collects the auth state flow for the view model's lifetime, passing each value to an
 * EventCollector built with the view model.
 */
class FlowCollectSuspendLambda(
    @JvmField val viewModel: PhoneConfirmationViewModel?,
    continuation: eh.d_2?,
) : gh.i_2(2, continuation), ph.d_2 {
    @JvmField var label: Int = 0

    override fun create(o: Any?, continuation: eh.d_2?): eh.d_2 {
        return FlowCollectSuspendLambda(viewModel, continuation)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        (create(o as Bh.C_2?, o1 as eh.d_2?) as FlowCollectSuspendLambda).invokeSuspend(Zg.z_2.a)
        // Returns the suspended marker regardless of what invokeSuspend returned.
        return fh.a_2.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = fh.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            N7.m0_2.c(o)
        } else {
            N7.m0_2.c(o)
            val viewModel = this.viewModel
            val stateFlow = viewModel!!.authRepository.authStateFlow as C0_2
            val collector = EventCollector(2, viewModel)
            this.label = 1
            // collect on a state flow suspends until cancelled, so the usual result is the
            // suspended marker.
            if (stateFlow.a.collect(collector, this) === suspended) {
                return suspended
            }
        }
        // Collecting a state flow never completes normally
        throw Bh.v_2(0)
    }
}
