package app.garravex

import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.auth.UserApi
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository
import backendstub.BackendServer
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tormevan.core.ui.base.TextField

/** The join-fleet form: an access code sent to the server, the fleet joined or the field's error shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JoinFleetViewModelTest {
    private val backend = BackendServer()
    private val preferences = AppPreferencesRepository()
    private val navigation = NavigationController()
    private lateinit var repository: AuthRepository
    private lateinit var viewModel: JoinFleetViewModel

    @Before
    fun signIn() = runBlocking {
        backend.seed()
        val context = ApplicationProvider.getApplicationContext<Context>()
        preferences.dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("fleet-test") }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = runBlocking { preferences.appPreferences.first().accessToken }
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        repository = AuthRepository(context, retrofit.create(UserApi::class.java), preferences, Moshi.Builder().build(), navigation)
        val sent = repository.requestCode("61234567", "+370", false, "private-key")
        repository.verifyPhone(sent.phoneToken!!, backend.smsCode(sent.phoneToken), "private-key")
        repository.registerUser("rider@example.com", "Rider", emptyList(), true, sent.phoneToken)
        repository.login(sent.phoneToken!!)
        repository.loadUser()
        viewModel = JoinFleetViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22controlFlow%22%3A%22SHARING%22%7D")),
            LocalizationRepository(retrofit.create(app.startup3.AppApi::class.java)),
            navigation,
            CoroutineUtils(0) { throw it },
            repository,
        )
        viewModel.viewModelScope.launch { viewModel.accessCode.collect {} }
        Unit
    }

    @After
    fun stop() = backend.stop()

    private fun submit(code: String) {
        Snapshot.withMutableSnapshot { viewModel._accessCodeField = TextField(code) }
        ShadowLooper.idleMainLooper()
        viewModel.observeState()
    }

    private fun <T> awaitValue(read: () -> T?): T {
        val until = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived")
    }

    @Test
    fun aValidCodeJoinsTheFleetAndOpensTheResultDialog() {
        submit("campus1")
        val request = awaitValue { navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertNull(viewModel.accessCode.value.error)
        assertTrue(repository.userFlowReader.value!!.fleets.any { it.title == "Campus fleet" })
        assertTrue(request.route, request.route.contains("You%20joined%20Campus%20fleet") || request.route.contains("You+joined+Campus+fleet"))
    }

    @Test
    fun anUnknownCodeShowsTheServersErrorUnderTheField() {
        submit("nope")
        awaitValue { viewModel.accessCode.value.error }
        assertEquals("The access code is not valid.", viewModel.accessCode.value.error)
        assertTrue(repository.userFlowReader.value!!.fleets.none { it.title == "Campus fleet" })
    }
}
