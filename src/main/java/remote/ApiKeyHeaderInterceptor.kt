package remote

import app.preferences.AppPreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored access token with every request, as a bearer Authorization header; before
 * login, with no token stored, the request goes without it.
 */
class ApiKeyHeaderInterceptor(private val store: AppPreferencesRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The store is read on the OkHttp call thread, which waits for it.
        val token = runBlocking { store.appPreferences.first().accessToken }
        val builder = chain.request().newBuilder()
        if (token.isNotEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}
