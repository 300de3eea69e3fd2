package ideal

import kotlin.coroutines.Continuation

/**
 * The failure step of the iDEAL add request: the payment never reaches Stripe, so [callback]
 * hears that it wasn't handed on.
 */
class IdealCompletion(
    private val callback: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        callback(false)
    }
}
