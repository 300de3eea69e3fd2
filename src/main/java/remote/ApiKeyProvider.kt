package remote

import app.network.interceptor.HeaderInterceptor
import app.preferences.AppPreferencesRepository
import okhttp3.OkHttpClient

/**
 * The HTTP client that the server calls share: the app's client with the access token and the
 * rider's language added to each request.
 */
class ApiKeyProvider(
    val interceptor: ApiKeyHeaderInterceptor,
    val store: AppPreferencesRepository,
    httpClient: OkHttpClient
) {
    @JvmField
    val client: OkHttpClient = httpClient.newBuilder()
        .addInterceptor(interceptor)
        .addInterceptor(HeaderInterceptor(1, this))
        .build()
}
