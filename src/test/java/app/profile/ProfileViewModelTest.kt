package app.profile

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import app.auth.AuthRepository
import app.auth.UserApi
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import app.preferences.AppPreferencesRepository
import app.startup.AppSetup
import app.startup3.AppApi
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import backendstub.BackendServer
import com.onesignal.OneSignal
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The profile screen: opened by a signed-in rider, it loads the rider from the server into its state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileViewModelTest {
    private val backend = BackendServer()

    @After
    fun stop() = backend.stop()

    @Test
    fun theOpenedProfileShowsTheSignedInRider() {
        backend.seed()
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppSetup.initialize(context)
        OneSignal.initWithContext(context, "YOUR_ONESIGNAL_APP_ID")
        val analytics = Analytics().apply { initialize(ProcessLifecycleOwner.get().lifecycleScope, context) }
        val preferences = AppPreferencesRepository()
        preferences.dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("profile-test") }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = runBlocking { preferences.appPreferences.first().accessToken }
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        val repository = AuthRepository(context, retrofit.create(UserApi::class.java), preferences, Moshi.Builder().build(), NavigationController())
        runBlocking {
            val sent = repository.requestCode("61234567", "+370", false, "private-key")
            repository.verifyPhone(sent.phoneToken!!, backend.smsCode(sent.phoneToken), "private-key")
            repository.registerUser("rider@example.com", "Rider", emptyList(), true, sent.phoneToken)
            repository.login(sent.phoneToken!!)
        }
        val appApi = retrofit.create(AppApi::class.java)
        val viewModel = ProfileViewModel(
            SettingsRepository(appApi, context).apply { scope = Dispatchers.IO },
            CoroutineUtils(0) { throw it },
            repository,
            LocalizationRepository(appApi),
            analytics,
        )
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.config.context as StateFlow<ProfileViewState>
        val until = System.currentTimeMillis() + 30_000
        while ((state.value.isLoading || state.value.phoneNumber.isEmpty()) && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertFalse(state.value.isLoading)
        assertEquals("Rider", state.value.name)
        assertEquals("rider@example.com", state.value.emailTextField.text)
        assertEquals("+37061234567", state.value.phoneNumber)
    }
}
