/*
 * Calls the view model's authRepository.login with query, as a suspend lambda that takes only a
 * continuation. invoke builds a fresh copy carrying the same view model and query and starts it.
 * The first run sets label to 1 before starting login, so a resume hands back login's result or
 * rethrows its failure. Both the view model and query must be non-null when the body runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.auth.sms

import kotlin.jvm.functions.Function1
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class StringRequestSuspendLambda(
    @JvmField val viewModel: PhoneConfirmationViewModel?,
    @JvmField val query: String?,
    continuation: Continuation<Any?>?,
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        return StringRequestSuspendLambda(viewModel, query, continuation as Continuation<Any?>)
    }

    override fun invoke(o: Any?): Any? {
        return (create(o as Continuation<*>) as StringRequestSuspendLambda).invokeSuspend(Result.success(Unit))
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
        this.label = 1
        // query is read with !! after label is already 1, so a null query throws at this point.
        val result = repository::login.startCoroutineUninterceptedOrReturn(query!!, this)
        if (result === suspended) {
            return suspended
        }
        return result
    }
}
