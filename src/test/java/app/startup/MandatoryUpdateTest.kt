package app.startup

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.NavigationDispatcher
import app.startup3.SettingsRepository
import faq.FaqRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLDecoder

/**
 * The mandatory update: when the server's settings say that this app version must be updated, the
 * start opens the update dialog over its first route, and the dialog's view model holds the server's
 * update link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MandatoryUpdateTest {
    @get:Rule val rider = SignedInRider("mandatory-update-test")

    @Test
    fun anOutdatedAppOpensTheUpdateDialogWithTheServersLink() {
        rider.backend.setMinAppVersion("999")
        val settings = SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }
        val startup = StartupViewModel(
            settings, rider.navigation, NavigationDispatcher(), settings, rider.localization(), rider.repository,
            rider.preferences, CoroutineUtils(0) { throw it }, SavedStateHandle(),
        )

        val routes = mutableListOf<String>()
        val opened = rider.await {
            (rider.navigation.resultChannel.tryReceive().getOrNull() as? NavigateTo)?.route?.also { routes += it }?.takeIf { it.startsWith("mandatoryUpdateRoute/") }
        }!!
        // The dialog opens over the first route: that route's pop of the splash would close it.
        assertEquals(listOf("homeGraph", opened), routes)
        // The graph hands the dialog its argument decoded once, as the route carries it.
        val argument = URLDecoder.decode(opened.removePrefix("mandatoryUpdateRoute/"), "utf-8")
        val dialog = FaqRepository(SavedStateHandle(mapOf("argumentPlaceholder" to argument)), rider.localization())
        assertEquals("http://127.0.0.1/update", dialog.args.updateDetails)
        assertFalse(startup.colorScheme.value)
    }
}
