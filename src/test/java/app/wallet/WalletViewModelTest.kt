package app.wallet

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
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
import backendstub.BackendServer
import com.onesignal.OneSignal
import com.squareup.moshi.Moshi
import core.EventRouter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import payment2.PaymentApi
import payment2.PaymentRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The wallet screen: a signed-in rider's top-up options come from the server, the marked one as the default. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletViewModelTest {
    private val backend = BackendServer()

    @After
    fun stop() = backend.stop()

    @Test
    fun theWalletOffersTheServersTopUpAmounts() {
        backend.seed()
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppSetup.initialize(context)
        OneSignal.initWithContext(context, "YOUR_ONESIGNAL_APP_ID")
        val analytics = Analytics().apply { initialize(ProcessLifecycleOwner.get().lifecycleScope, context) }
        val preferences = AppPreferencesRepository()
        preferences.dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("wallet-test") }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = runBlocking { preferences.appPreferences.first().accessToken }
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        val navigation = NavigationController()
        val repository = AuthRepository(context, retrofit.create(UserApi::class.java), preferences, Moshi.Builder().build(), navigation)
        runBlocking {
            val sent = repository.requestCode("61234567", "+370", false, "private-key")
            repository.verifyPhone(sent.phoneToken!!, backend.smsCode(sent.phoneToken), "private-key")
            repository.registerUser("rider@example.com", "Rider", emptyList(), true, sent.phoneToken)
            repository.login(sent.phoneToken!!)
        }
        val viewModel = WalletViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22controlFlow%22%3A%22SHARING%22%7D")),
            LocalizationRepository(retrofit.create(AppApi::class.java)),
            PaymentRepository(retrofit.create(PaymentApi::class.java), EventRouter(repository, navigation)),
            CoroutineUtils(0) { throw it },
            repository,
            analytics,
            navigation,
        )
        viewModel.viewModelScope.launch { viewModel.topUpOptions.collect {} }
        val until = System.currentTimeMillis() + 30_000
        while (viewModel.topUpOptions.value == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("5.00 EUR", "10.00 EUR", "20.00 EUR"), viewModel.topUpOptions.value?.map { it.title })
        assertEquals("5.00 EUR", viewModel.defaultTopUpOption.value?.title)
    }
}
