/*
 * Waits 400 ms with kotlinx.coroutines.delay and then sets visibleState to true, written as a
 * suspend lambda whose state field records progress. invoke builds a fresh copy through create and
 * starts it with a success Unit result. If the delay suspends, the marker is returned, and the
 * later resume re-enters invokeSuspend in state 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.payment.ui

import kotlin.throwOnFailure
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DelayedSetTrue(val visibleState: androidx.compose.runtime.MutableState<Boolean>, completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    var state = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return DelayedSetTrue(this.visibleState, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (this.create(scope, completion as kotlin.coroutines.Continuation<*>) as DelayedSetTrue).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspension = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

        if (this.state == 0) {
            result.throwOnFailure()
            // Set before delaying so that the resume after 400 ms takes the state-1 branch and
            // goes straight on to setting the flag.
            this.state = 1
            if (suspend { kotlinx.coroutines.delay(400L) }.startCoroutineUninterceptedOrReturn(this) == suspension) return suspension
        } else if (this.state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            result.throwOnFailure()
        }

        this.visibleState.value = true
        return Unit
    }
}
