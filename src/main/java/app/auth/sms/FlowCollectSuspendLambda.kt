/*
 * Collects the view model's smsReceiver.smsCodes shared flow, passing each code to an
 * SmsCodeCollector bound to the same view model. It runs as a suspend lambda taking a
 * CoroutineScope and a continuation. invoke builds a fresh copy through create and starts its
 * body. At label 0 the body sets label to 1, then starts collect, and passes the suspended marker
 * back if collection suspends. A resume at label 1 only rethrows a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.auth.sms

import kotlinx.coroutines.flow.SharedFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class FlowCollectSuspendLambda(
    @JvmField val viewModel: PhoneConfirmationViewModel?,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(o: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // The first argument, the CoroutineScope from invoke, is not kept; only the view model is
        // carried over to the new copy.
        return FlowCollectSuspendLambda(viewModel, continuation as Continuation<Any?>)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        (create(o as CoroutineScope?, o1 as Continuation<*>) as FlowCollectSuspendLambda).invokeSuspend(Result.success(Unit))
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            o.throwOnFailure()
        } else {
            o.throwOnFailure()
            val viewModel = this.viewModel
            val stateFlow = viewModel!!.smsReceiver.smsCodes as SharedFlow<Any?>
            val collector = SmsCodeCollector(viewModel)
            this.label = 1
            // Because label is already 1, a failure delivered on resume is rethrown from the label
            // 1 branch; a normal return falls through to the throw below.
            if (stateFlow::collect.startCoroutineUninterceptedOrReturn(collector, this) === suspended) {
                return suspended
            }
        }
        // Collecting a state flow never completes normally
        throw KotlinNothingValueException()
    }
}
