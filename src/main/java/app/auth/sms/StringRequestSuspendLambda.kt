package app.auth.sms

import kotlin.jvm.functions.Function1

/**
 * Suspend body that logs in with query through the verification API; query is passed through
 * unchecked, including null.
 */
class StringRequestSuspendLambda(
    @JvmField val viewModel: PhoneConfirmationViewModel?,
    @JvmField val query: String?,
    continuation: eh.d_2?,
) : gh.i_2(1, continuation), Function1<Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(continuation: eh.d_2?): eh.d_2 {
        return StringRequestSuspendLambda(viewModel, query, continuation)
    }

    override fun invoke(o: Any?): Any? {
        return (create(o as eh.d_2?) as StringRequestSuspendLambda).invokeSuspend(Zg.z_2.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = fh.a_2.COROUTINE_SUSPENDED
        val label = this.label
        // Label 1 means login suspended and has now resumed with its result in o, which is
        // returned as is.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            N7.m0_2.c(o)
            return o
        }
        N7.m0_2.c(o)
        val repository = viewModel!!.verificationApi
        // Set before calling login so a later resume lands in the label 1 branch rather than
        // calling login again.
        this.label = 1
        val result = repository.login(query, this)
        if (result === suspended) {
            return suspended
        }
        return result
    }
}
