package app.coroutines

import app.navigation.PopBackStackUpTo
import app.profile.LegalDocsDismiss
import app.startup3.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/**
 * The legal documents dialog: its two items open the server's terms and policy pages in the
 * rider's language under the items' titles, and closing it takes its route off the back stack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LegalDocsTest {
    @get:Rule val rider = SignedInRider("legal-docs-test")
    private val scope = rider.scope

    @Test
    fun theTermsAndThePolicyOpenInTheRidersLanguage() {
        runBlocking { rider.preferences.updateAppLanguage("lt", "Lietuviu") }
        val dialog = LinkViewModel(
            rider.preferences,
            rider.localization(),
            rider.navigation,
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
        )
        val opened = mutableListOf<Any?>()
        val onNavigate: (Any?) -> Unit = { opened += it }

        LaunchAction(scope, dialog, onNavigate, "Terms", 0).invoke()
        rider.await { opened.takeIf { it.size == 1 } }
        LaunchAction(scope, dialog, onNavigate, "Policy", 1).invoke()
        rider.await { opened.takeIf { it.size == 2 } }

        assertEquals(
            listOf(
                OpenWebView("http://127.0.0.1/terms?language=lt", "Terms"),
                OpenWebView("http://127.0.0.1/policy?language=lt", "Policy"),
            ),
            opened,
        )
        // The close button, as the dialog binds it.
        LegalDocsDismiss(0, dialog, LinkViewModel::class.java, "onDismissRequest", "onDismissRequest()V", 0, 27).invoke()
        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("legalDocsRoute", closed.route)
    }
}
