package app.coroutines

/**
 * Handles a request's failure when the caller of [CoroutineUtils.launchRequest] gives no error
 * callback of its own: shows the error to the user, or signs out when the session is no longer
 * valid.
 */
fun interface RequestErrorHandler {
    suspend fun handleError(e: Throwable)
}
