package app.auth.sms

import kotlin.jvm.functions.Function1

/**
 * Suspend body that loads the user through the view model's verification API; the view model must
 * be non-null or it throws on first run.
 */
class DataLoadSuspendLambda(
    @JvmField val viewModel: PhoneConfirmationViewModel?,
    continuation: eh.d_2?,
) : gh.i_2(1, continuation), Function1<Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(continuation: eh.d_2?): eh.d_2 {
        return DataLoadSuspendLambda(viewModel, continuation)
    }

    override fun invoke(o: Any?): Any? {
        return (create(o as eh.d_2?) as DataLoadSuspendLambda).invokeSuspend(Zg.z_2.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = fh.a_2.COROUTINE_SUSPENDED
        val label = this.label
        // Label 1 means loadUser suspended and has resumed with its result in o; any other nonzero
        // label is an invalid resume.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            N7.m0_2.c(o)
            return o
        }
        N7.m0_2.c(o)
        val repository = viewModel!!.verificationApi
        // The label is set before the call so a resume after suspension takes the label 1 path.
        this.label = 1
        val result = repository.loadUser(this)
        if (result === suspended) {
            return suspended
        }
        return result
    }
}
