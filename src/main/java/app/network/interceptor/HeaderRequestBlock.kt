/*
 * Runs inside an OkHttp interceptor as a suspend block: it waits for the session's stored
 * preferences, may add a bearer header to the given builder and passes the built request down the
 * chain.
 */
package app.network.interceptor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the session's access token to a request that doesn't carry one yet and sends it on.
 */
class HeaderRequestBlock(
    private val apiClient: ApiClient,
    private val builder: Request.Builder,
    private val original: Request,
    private val chain: Interceptor.Chain,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Response {
    override suspend fun invoke(scope: CoroutineScope): Response {
        val token = apiClient.session.appPreferences.first().accessToken
        // A header the caller already set is kept as it is, and an empty stored token sends the
        // request without one.
        if (original.header("Authorization") == null && token.isNotEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}
