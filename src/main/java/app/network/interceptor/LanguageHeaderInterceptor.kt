package app.network.interceptor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import remote.ApiKeyProvider

/**
 * Adds the rider's app language, read from the store, to the request and sends it on.
 */
class LanguageHeaderInterceptor(
    private val provider: ApiKeyProvider,
    private val builder: Request.Builder,
    private val original: Request,
    private val chain: Interceptor.Chain,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Response {
    override suspend fun invoke(scope: CoroutineScope): Response {
        val languageCode = provider.store.appPreferences.first().appLanguageCode
        // The language the request already names is kept; an empty stored code adds nothing.
        if (original.header("language") == null && languageCode.isNotEmpty()) {
            builder.header("language", languageCode)
        }
        return chain.proceed(builder.build())
    }
}
