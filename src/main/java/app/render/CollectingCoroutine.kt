/*
 * Suspend lambda that takes a receiver of type i1.r_2, wraps flow in an L1_2 callback, and hands
 * both to e0.g1_2.d. It finishes when that call returns. invoke first calls create, which builds a
 * fresh copy holding the receiver in value. It then starts invokeSuspend at label 0. If e0.g1_2.d
 * suspends, a later resume re-enters invokeSuspend at label 1, which only checks the result and
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.render

import A0.L1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs the gesture detector on the received scope with a callback that wraps [flow].
 */
class CollectingCoroutine(
    private val flow: Function0<Unit>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<i1.r_2, Continuation<Unit>, Any?> {

    /**
     * Step of the state machine: 0 before the hand-off, 1 after it; any other value reaches the
     * IllegalStateException branch.
     */
    private var label: Int = 0
    /**
     * Receiver given to create; read once at label 0 and cast to i1.r_2.
     */
    private var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance per call, so each run has its own label and receiver.
        val coroutineImpl = CollectingCoroutine(flow, completion as Continuation<Any?>)
        coroutineImpl.value = value
        return coroutineImpl
    }

    override fun invoke(p1: i1.r_2, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CollectingCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val scope = this.value as i1.r_2
                val callback = L1_2(1, flow)
                // Label is advanced before the call so that a resume after suspension takes the
                // label 1 branch instead of starting the hand-off again.
                this.label = 1
                if (e0.g1_2.d(scope, null, null, callback, this, 7) === suspended) {
                    return suspended
                }
            }

            1 -> {
                // Rethrows a failure delivered by the resumed call; on success the method falls
                // through to return Unit.
                result.throwOnFailure()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
