package app.referral

import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import core.EventRouter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/**
 * The delete-account dialog: its confirm deletes the rider's account on the server, then ends the
 * session in the app and opens the registration graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeleteAccountTest {
    @get:Rule val rider = SignedInRider("delete-account-test")

    /** The dialog's view model as the DI builds it, failures going to [onError]. */
    private fun dialog(onError: (Throwable) -> Unit) = ReferralViewModel(
        rider.localization(),
        rider.navigation,
        rider.repository,
        CoroutineUtils(0) { onError(it) },
        EventRouter(rider.repository, rider.navigation),
    )

    @Test
    fun confirmingDeletesTheAccountAndEndsTheSession() {
        val dialog = dialog { throw it }

        // The confirm button, as the dialog binds it.
        DeleteAccountDialogAction(0, dialog, ReferralViewModel::class.java, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 13).invoke()

        val opened = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("registrationGraph", opened.route)
        assertTrue(rider.backend.data.users.isEmpty())
        assertEquals("", runBlocking { rider.preferences.appPreferences.first().accessToken })
    }

    /**
     * A deletion that fails (the server out of reach) goes to the request launcher's error
     * handler, which shows it, and the confirm button's loading ends; the account stays.
     */
    @Test
    fun aFailedDeletionIsShownAndTheDialogStays() {
        val handled = mutableListOf<Throwable>()
        val dialog = dialog { synchronized(handled) { handled += it } }
        rider.backend.stop()

        DeleteAccountDialogAction(0, dialog, ReferralViewModel::class.java, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 13).invoke()

        assertNotNull(rider.await { synchronized(handled) { handled.firstOrNull() } })
        assertEquals(false, dialog.loadingFlow.value)
        assertEquals(1, rider.backend.data.users.size)
    }

    /**
     * The deletion's request runs through ReferralLoadLambda's fetcher: a server that no longer
     * knows the session (401) ends it in the app, and the account stays on the server.
     */
    @Test
    fun aDeletionRefusedAsUnauthenticatedEndsTheSession() {
        val dialog = dialog { throw it }
        rider.backend.data.tokens.clear()

        DeleteAccountDialogAction(0, dialog, ReferralViewModel::class.java, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 13).invoke()

        val opened = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("registrationGraph", opened.route)
        assertEquals("", runBlocking { rider.preferences.appPreferences.first().accessToken })
        assertEquals(1, rider.backend.data.users.size)
    }
}
