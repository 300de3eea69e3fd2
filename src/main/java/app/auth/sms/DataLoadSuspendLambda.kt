/*
 * Runs the view model's authRepository.loadUser as a suspend lambda that takes only a
 * continuation, using a two-state continuation machine. invoke builds a fresh copy through create
 * and starts its body at once. A later resume skips the work and hands back the delivered value,
 * or rethrows its failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.auth.sms

import kotlin.jvm.functions.Function1
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class DataLoadSuspendLambda(
    @JvmField val viewModel: PhoneConfirmationViewModel?,
    continuation: Continuation<Any?>?,
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        return DataLoadSuspendLambda(viewModel, continuation as Continuation<Any?>)
    }

    override fun invoke(o: Any?): Any? {
        return (create(o as Continuation<*>) as DataLoadSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            o.throwOnFailure()
            return o.value
        }
        o.throwOnFailure()
        val repository = viewModel!!.authRepository
        // Setting label to 1 before starting loadUser sends a later resume of this continuation to
        // the label 1 branch instead of starting loadUser again; a null view model throws before
        // this point.
        this.label = 1
        val result = repository::loadUser.startCoroutineUninterceptedOrReturn(this)
        if (result === suspended) {
            return suspended
        }
        return result
    }
}
