package app.coroutines

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a view model's server request in a coroutine: a start step, the request, then the success
 * or the error step, and a step that runs last in every case. Failures without an error step of
 * their own go to [errorHandler].
 */
class CoroutineUtils(
    @JvmField val kind: Int,
    @JvmField val errorHandler: RequestErrorHandler,
) {

    /**
     * Launches in [scope]: [onStart] beside [block] (it starts first and runs until it suspends;
     * when [block] ends it is cancelled, so a delayed loading indicator shows only for a slow
     * request); the result goes to [onSuccess], or the failure (of the request or of its success
     * step, such as a follow-up request) to [onError] (to [errorHandler] when there is none, or
     * when it answers false). [onFinally] runs after either, and also when
     * the job is cancelled. Cancellation itself is never reported as an error.
     */
    fun <T> launchRequest(
        scope: CoroutineScope,
        onStart: (suspend () -> Unit)? = null,
        block: suspend () -> T,
        onSuccess: suspend (T) -> Unit = {},
        onError: (suspend (Throwable) -> Unit)? = null,
        onFinally: (() -> Any?)? = null,
    ): Job = scope.launch {
        try {
            val started = onStart?.let { launch(start = CoroutineStart.UNDISPATCHED) { it() } }
            try {
                onSuccess(block().also { started?.cancel() })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                started?.cancel()
                // An error step that answers false (the compiled steps answer whether they
                // handled the failure) leaves it to errorHandler too.
                @Suppress("UNCHECKED_CAST")
                if (onError == null || (onError as suspend (Throwable) -> Any?)(e) == false) errorHandler.handleError(e)
            }
        } finally {
            onFinally?.invoke()
        }
    }

    companion object {
        /**
         * [launchRequest] for callers that pass every argument: a set bit in [mask] marks the
         * argument at that position (bit 0 for [scope], bit 5 for [onFinally]) as left out, so its
         * default is used.
         */
        @JvmStatic
        fun <T> launchRequest(
            launcher: CoroutineUtils,
            scope: CoroutineScope,
            onStart: (suspend () -> Unit)?,
            block: suspend () -> T,
            onSuccess: (suspend (T) -> Unit)?,
            onError: (suspend (Throwable) -> Unit)?,
            onFinally: (() -> Any?)?,
            mask: Int,
        ): Job = launcher.launchRequest(
            scope,
            if (mask and 2 != 0) null else onStart,
            block,
            if (mask and 8 != 0 || onSuccess == null) ({}) else onSuccess,
            if (mask and 16 != 0) null else onError,
            if (mask and 32 != 0) null else onFinally,
        )

        /**
         * Launches [block] in [scope] with no start or final step; its result goes to [onSuccess]
         * and its failure to [onError].
         */
        @JvmStatic
        fun <T> launchRequest(
            scope: CoroutineScope,
            block: suspend () -> T,
            onSuccess: suspend (T) -> Unit,
            onError: suspend (Throwable) -> Unit,
        ): Job = scope.launch {
            val result = try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e)
                return@launch
            }
            onSuccess(result)
        }
    }
}
