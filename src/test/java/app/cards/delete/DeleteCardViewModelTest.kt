/*
 * Checks that confirming the delete-card dialog removes the rider's saved card from the stub
 * backend and pops the dialog's route. The test seeds one card, clicks confirm, then waits for the
 * navigation request before looking at the backend data.
 */
package app.cards.delete

import app.coroutines.CoroutineUtils
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import backendstub.BackendData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/** The delete-card dialog: its confirm deletes the saved card on the server and closes the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeleteCardViewModelTest {
    @get:Rule val rider = SignedInRider("delete-card-test")

    @Test
    fun confirmingDeletesTheSavedCardAndClosesTheDialog() {
        // single() fails the test unless the stub backend holds exactly one user.
        val user = rider.backend.data.users.values.single()
        user.paymentMethods.add(BackendData.PaymentMethod().apply { id = "pm_saved" })
        // The lambda rethrows whatever it receives, so an error surfaces in the test.
        val viewModel = DeleteCardViewModel(LocalizationRepository(rider.api()), rider.navigation, rider.repository, CoroutineUtils(0) { throw it })

        viewModel.onPositiveButtonClick()

        // The backend is checked only after the pop request arrives, so the test expects the
        // deletion to finish before the dialog closes.
        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("deleteCardRoute", request.route)
        assertTrue(user.paymentMethods.isEmpty())
    }
}
