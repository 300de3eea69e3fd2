/*
 * Runs AuthRepository against a local stub backend with a file-backed preferences DataStore and a
 * Retrofit UserApi whose client sends the stored access token with each request. The first test
 * walks the code request, phone verification and a refused login. The second checks buildJwt's
 * signature and claims directly.
 */
package app.auth

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.navigation.NavigationController
import app.preferences.AppPreferencesRepository
import backendstub.BackendServer
import com.squareup.moshi.Moshi
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tormevan.rider.data.user.LoginResponseError

/** AuthRepository's phone sign-in: a refused sign-in keeps the stored session token; the phone endpoints' token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRepositoryTest {
    private val backend = BackendServer()
    private val preferences = AppPreferencesRepository()
    private lateinit var repository: AuthRepository

    @Before
    fun start() {
        backend.seed()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The user's load logs the rider in to the push service, which the application sets up.
        com.onesignal.OneSignal.initWithContext(context, "YOUR_ONESIGNAL_APP_ID")
        // The same preferences object feeds the repository and the interceptor, so a token the
        // repository stores is the one that later requests send.
        preferences.dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("auth-test") }
        // The token is read again for each request, blocking the OkHttp thread, so a token saved
        // during a test applies to the next call.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = runBlocking { preferences.appPreferences.first().accessToken }
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val moshi = Moshi.Builder().build()
        val api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(UserApi::class.java)
        repository = AuthRepository(context, api, preferences, moshi, NavigationController())
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aRefusedSignInKeepsTheStoredToken() = runBlocking {
        preferences.saveAccessToken("earlier")
        val sent = repository.requestCode("69999999", "+370", false, "private-key")
        // The SMS code is read from the stub backend for the phone token that the code request
        // returned.
        repository.verifyPhone(sent.phoneToken!!, backend.smsCode(sent.phoneToken), "private-key")
        // For this number, login must come back as LoginResponseError rather than a success.
        assertTrue(repository.login(sent.phoneToken!!) is LoginResponseError)
        assertEquals("earlier", preferences.appPreferences.first().accessToken)
    }

    @Test
    fun thePhoneTokenSignsTheReversedHashOfItsFields() {
        val token = AuthRepository.buildJwt("phone+073EN", "private-key", 1234L)
        // The verifying key is sha256Reversed of the key string spelled backwards, made into an
        // HMAC-SHA key; parsing throws if the token's signature does not match it.
        val key = Keys.hmacShaKeyFor(AuthRepository.sha256Reversed("yek-etavirp").toByteArray())
        val jws = Jwts.parser().verifyWith(key).build().parseSignedClaims(token)
        assertEquals(AuthRepository.sha256Reversed("phone+073EN"), jws.payload["data"])
        // The header's timestamp is read as a Number, since the JSON parser may give an Integer or
        // a Long.
        assertEquals(1234, (jws.header["timestamp"] as Number).toInt())
    }
}
