package app.startup3

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.util.Locale

/**
 * The app's texts: at the first start they are fetched in the device's language and stored, the
 * screens look them up by key (a key with no text reads as the key), and a later sync asks only
 * for the texts changed since the stored date and keeps the others; a sync answered in another
 * language than the stored one loads that language's texts again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalizationRepositoryTest {
    @get:Rule val rider = SignedInRider("localization-test")
    private val scope = rider.scope
    private val deviceLocale = Locale.getDefault()

    @After
    fun stop() = Locale.setDefault(deviceLocale)

    @Test
    fun theFirstStartLoadsTheDeviceLanguagesTexts() {
        Locale.setDefault(Locale.GERMANY)
        rider.backend.putLanguage("DE", "Deutsch", mapOf("welcome.title" to "Willkommen"))
        val localization = rider.localization()
        scope.launch { localization.observe().collect {} }

        val texts = rider.await { localization.observe().value.takeIf { it.contains("welcome.title") } }!!
        assertEquals("Willkommen", texts["welcome.title"])
        assertEquals("login.button", texts["login.button"])
        runBlocking {
            assertEquals("DE", rider.preferences.appPreferences.first().appLanguageCode)
            assertEquals("Willkommen", rider.database.localizationSource().observeAll().first().single().value)
        }
    }

    @Test
    fun aLaterSyncMergesTheChangedTexts() {
        rider.backend.putLanguage("EN", "English", mapOf("welcome.title" to "Welcome", "login.button" to "Log in"))
        val localization = rider.localization()
        runBlocking {
            assertTrue(localization.syncLocalization("EN", null))
            val since = rider.preferences.appPreferences.first().localizationLastUpdateTimestamp!!
            rider.backend.putLanguage("EN", "English", mapOf("welcome.title" to "Welcome", "login.button" to "Sign in"))
            rider.backend.data.languages.getValue("EN").updated["welcome.title"] = "2000-01-01 00:00:00"
            rider.backend.data.languages.getValue("EN").updated["login.button"] = "2999-01-01 00:00:00"

            assertTrue(localization.syncLocalization("EN", since))
            val stored = rider.database.localizationSource().observeAll().first().associate { it.key to it.value }
            assertEquals(mapOf("welcome.title" to "Welcome", "login.button" to "Sign in"), stored)
            assertEquals("2999-01-01 00:00:00", rider.preferences.appPreferences.first().localizationLastUpdateTimestamp)
        }
    }

    /**
     * The stored language is no longer served: the sync since the stored date is answered in the
     * server's default language, whose texts replace the stored ones, all of them (a stored text
     * that it lacks goes), and which becomes the app's language.
     */
    @Test
    fun aSyncAnsweredInAnotherLanguageLoadsAllItsTexts() {
        rider.backend.putLanguage("EN", "English", mapOf("welcome.title" to "Welcome", "login.button" to "Log in"))
        rider.backend.data.languages.getValue("EN").updated.replaceAll { _, _ -> "2000-01-01 00:00:00" }
        rider.backend.putLanguage("DE", "Deutsch", mapOf("welcome.title" to "Willkommen", "logout.title" to "Abmelden"))
        val localization = rider.localization()
        runBlocking {
            assertTrue(localization.syncLocalization("DE", null))
            val since = rider.preferences.appPreferences.first().localizationLastUpdateTimestamp!!
            rider.backend.data.languages.remove("DE")

            assertTrue(localization.syncLocalization("DE", since))
            val stored = rider.database.localizationSource().observeAll().first().associate { it.key to it.value }
            assertEquals(mapOf("welcome.title" to "Welcome", "login.button" to "Log in"), stored)
            assertEquals("EN", rider.preferences.appPreferences.first().appLanguageCode)
        }
    }
}
