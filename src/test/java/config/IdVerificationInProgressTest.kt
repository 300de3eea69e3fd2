/*
 * Puts an English title into the stub backend, builds the dialog's ConfigRepository and collects
 * its strings in the rule's scope, so the value read below follows the backend's texts. The test
 * waits until the title key resolves to that text, then dismisses and expects a pop request for
 * the dialog's route.
 */
package config

import app.navigation.PopBackStackUpTo
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import values.ValueHolder

/**
 * The identity check in progress dialog: it shows the server's texts in the rider's language, and
 * its button takes it off the back stack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdVerificationInProgressTest {
    @get:Rule val rider = SignedInRider("id-in-progress-test")
    private val scope = rider.scope

    @Test
    fun theDialogShowsTheServersTextsAndClosesOnItsButton() {
        rider.backend.putLanguage("EN", "English", mapOf("id.verification.in.progress.title" to "We are checking your ID"))
        val dialog = ConfigRepository(rider.localization(), rider.navigation, ValueHolder(2))
        scope.launch { dialog.strings.collect {} }

        // The strings may resolve to something else before the backend's texts arrive, so the wait
        // holds out for the exact title.
        val title = rider.await {
            dialog.strings.value.resolve("id.verification.in.progress.title").takeIf { it == "We are checking your ID" }
        }
        assertEquals("We are checking your ID", title)
        dialog.onDismiss()
        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("idVerificationInProgressRoute", closed.route)
    }
}
