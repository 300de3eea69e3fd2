/*
 * Puts an English title into the stub backend, builds the alert and collects its localization flow
 * on a separate Default scope, as the screen would collect it. This keeps the flow's value in step
 * with the backend's texts. Once the title resolves, that scope is cancelled, and the dismiss must
 * send an inclusive pop of the alert's route.
 */
package email

import app.navigation.PopBackStackUpTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/** The wrong-email alert: its title comes from the server's texts, and its OK closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailViewModelTest {
    @get:Rule val rider = SignedInRider("wrong-email-test")

    @Test
    fun theAlertShowsItsTitleAndItsOkClosesIt() {
        rider.backend.putLanguage("EN", "English", mapOf("alert.wrong.email.title" to "Check your e-mail"))
        val alert = EmailViewModel(rider.localization(), rider.navigation)
        val screen = CoroutineScope(Dispatchers.Default).apply { launch { alert.localization.observe().collect {} } }

        val title = rider.await { alert.localization.observe().value.getString("alert.wrong.email.title").takeIf { it == "Check your e-mail" } }
        // Cancelled as soon as the title is read, so the collector doesn't outlive the test.
        screen.cancel()
        assertEquals("Check your e-mail", title)
        alert.onDismissRequest()

        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("wrongEmailRoute" to true, closed.route to closed.inclusive)
    }
}
