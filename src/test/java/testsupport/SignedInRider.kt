package testsupport

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import app.auth.AuthRepository
import app.auth.UserApi
import app.navigation.NavigationController
import app.preferences.AppPreferencesRepository
import app.startup.AppSetup
import backendstub.BackendServer
import com.onesignal.OneSignal
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * What the application sets up before a screen opens (Firebase, OneSignal, analytics, the
 * preferences, Retrofit on the backend's stand-in with the session token), and a rider who signed
 * up and signed in through AuthRepository.
 */
class SignedInRider(name: String) {
    val backend = BackendServer().apply { seed() }
    val context: Context = ApplicationProvider.getApplicationContext()
    val preferences = AppPreferencesRepository()
    val navigation = NavigationController()
    val retrofit: Retrofit
    val repository: AuthRepository
    val analytics: Analytics

    init {
        AppSetup.initialize(context)
        OneSignal.initWithContext(context, "YOUR_ONESIGNAL_APP_ID")
        analytics = Analytics().apply { initialize(ProcessLifecycleOwner.get().lifecycleScope, context) }
        preferences.dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(name) }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = runBlocking { preferences.appPreferences.first().accessToken }
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        retrofit = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        repository = AuthRepository(context, retrofit.create(UserApi::class.java), preferences, Moshi.Builder().build(), navigation)
        runBlocking {
            val sent = repository.requestCode("61234567", "+370", false, "private-key")
            repository.verifyPhone(sent.phoneToken!!, backend.smsCode(sent.phoneToken), "private-key")
            repository.registerUser("rider@example.com", "Rider", emptyList(), true, sent.phoneToken)
            repository.login(sent.phoneToken!!)
        }
    }

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    /** Runs the main looper until [read] gives a value, for up to 30 s. */
    fun <T> await(read: () -> T?): T? {
        val until = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    fun stop() = backend.stop()
}
