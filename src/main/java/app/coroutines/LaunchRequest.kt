package app.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * [CoroutineUtils.launchRequest] for compiled steps: [onSuccess] and [onError] are suspend lambdas
 * in their compiled form (an error step answers whether it handled the failure). Launches
 * [request] in [scope]; its answer goes to [onSuccess], its failure to [onError].
 */
@Suppress("UNCHECKED_CAST")
fun <T> CoroutineUtils.launchRequest(
    scope: CoroutineScope,
    request: suspend () -> T,
    onSuccess: Function2<T, Continuation<Unit>, Any?>,
    onError: Function2<Throwable, Continuation<Boolean>, Any?>,
): Job = launchRequest(
    scope,
    null,
    request,
    onSuccess as suspend (T) -> Unit,
    onError as suspend (Throwable) -> Unit,
    null,
)
