package app.language

import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.navigation.PopBackStackUpTo
import app.startup3.AppRemoteSource
import core.EventRouter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/**
 * The change-language dialog: picking another of the server's languages and saving it stores the
 * language on the rider's account, loads that language's texts into the app and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanguageViewModelTest {
    @get:Rule val rider = SignedInRider("language-test")

    @Test
    fun aPickedLanguageIsSavedAndItsTextsLoad() {
        rider.backend.putLanguage("EN", "English", mapOf("greeting" to "Hello"))
        rider.backend.putLanguage("LT", "Lietuviu", mapOf("greeting" to "Labas"))
        val localization = rider.localization()
        val dialog = LanguageViewModel(
            rider.preferences,
            localization,
            rider.navigation,
            AppRemoteSource(rider.context, rider.api(), EventRouter(rider.repository, rider.navigation)),
            rider.repository,
            CoroutineUtils(0) { throw it },
        )
        dialog.viewModelScope.launch { dialog.uiState.collect {} }
        rider.await { dialog.uiState.value.languages.takeIf { it.size == 3 } }

        dialog.selectedLanguageState.value = "LT"
        rider.await { dialog.uiState.value.showSaveButton.takeIf { it } }
        dialog.onButtonClick()

        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("changeLanguageRoute", closed.route)
        assertEquals("LT", rider.backend.data.users.values.single().language)
        runBlocking {
            assertEquals("LT", rider.preferences.appPreferences.first().appLanguageCode)
            assertEquals("Labas", rider.database.localizationSource().observeAll().first().single { it.key == "greeting" }.value)
        }
    }

    /**
     * The language saved, the rider's reload after it fails: the failure reaches the error
     * handler (not the main thread), the save button spins no more, and the rider's phone is
     * still the phone (the save sets the cached rider's language).
     */
    @Test
    fun aFailedReloadAfterTheSaveGoesToTheErrorHandler() {
        rider.backend.putLanguage("LT", "Lietuviu", mapOf("greeting" to "Labas"))
        val phone = runBlocking { rider.repository.loadUser().phone }
        val errors = mutableListOf<Throwable>()
        val dialog = LanguageViewModel(
            rider.preferences,
            rider.localization(),
            rider.navigation,
            AppRemoteSource(rider.context, rider.api(), EventRouter(rider.repository, rider.navigation)),
            rider.repository,
            CoroutineUtils(0) { errors += it },
        )
        dialog.viewModelScope.launch { dialog.uiState.collect {} }
        rider.await { dialog.uiState.value.languages.takeIf { it.size == 3 } }
        dialog.selectedLanguageState.value = "LT"
        rider.await { dialog.uiState.value.showSaveButton.takeIf { it } }
        rider.backend.failOnce["GET user"] = 500

        dialog.onButtonClick()

        assertEquals(500, (rider.await { errors.firstOrNull() } as retrofit2.HttpException).code())
        assertEquals(false, dialog.loadingState.value)
        assertEquals(phone, rider.repository.userFlow.value!!.phone)
        assertEquals("LT", rider.repository.userFlow.value!!.languageCode)
    }
}
