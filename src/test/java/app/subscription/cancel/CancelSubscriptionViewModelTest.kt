/*
 * Tests CancelSubscriptionViewModel against the test backend's single user and its first plan. The
 * confirm helper builds the view model with the plan's id in a URL-encoded JSON argument. It
 * passes a CoroutineUtils whose error lambda records into handledErrors, then invokes
 * CancelSubscriptionDialogAction in place of the confirm press. Each outcome is read from the
 * navigation result channel, the user's backend record or the recorded errors.
 */
package app.subscription.cancel

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.PopBackStackUpTo
import app.subscription2.SubscriptionRepository
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/**
 * The cancel-subscription dialog: confirming ends the rider's active plan on the server and closes
 * the dialog with the cancelled result; a plan the server doesn't hold as active stays, the
 * server's refusal goes to the app's error handling and the dialog stays open for another try.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CancelSubscriptionViewModelTest {
    @get:Rule val rider = SignedInRider("cancel-subscription-test")
    /**
     * single() fails unless the backend holds exactly one user.
     */
    private val user = rider.backend.data.users.values.single()
    private val plan = rider.backend.data.plans.values.first()
    /**
     * Errors handed to the view model's CoroutineUtils are kept here instead of thrown, so the
     * refusal case can wait for one.
     */
    private val handledErrors = mutableListOf<Throwable>()

    private fun confirm(): CancelSubscriptionViewModel {
        // The argument decodes to {"subscriptionId":<plan id>}.
        val dialog = CancelSubscriptionViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22subscriptionId%22%3A${plan.id}%7D")),
            rider.localization(),
            rider.navigation,
            CoroutineUtils(0) { handledErrors += it },
            SubscriptionRepository(rider.api(), rider.repository, EventRouter(rider.repository, rider.navigation), Moshi.Builder().build()),
        )
        // Invoking the action stands in for the confirm press on the dialog.
        CancelSubscriptionDialogAction(15, dialog).invoke()
        return dialog
    }

    @Test
    fun confirmingEndsTheActivePlanAndClosesWithTheResult() {
        // The plan becomes the user's, valid until one day (86,400,000 ms) from now, so the
        // backend holds it as active.
        user.subscriptionId = plan.id
        user.subscriptionUntil = System.currentTimeMillis() + 86_400_000L

        confirm()

        // The dialog closes by popping up to its own route, and the pop carries the
        // SubscriptionCanceledResult key for the screen below.
        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("cancelSubscriptionRoute/{argumentPlaceholder}", closed.route)
        assertEquals("SubscriptionCanceledResult", closed.result?.key)
        assertNull(user.subscriptionId)
    }

    @Test
    fun aPlanThatIsntActiveStaysAndTheDialogStaysOpen() {
        // subscriptionId is left unset here, so the user has no active plan and the backend
        // refuses the cancel.
        val dialog = confirm()

        rider.await { handledErrors.singleOrNull() }
        // isConfirmed is back at false, so the user can confirm again, and an empty channel means
        // the dialog was not closed.
        assertEquals(false, dialog.isConfirmed.value)
        assertNull(rider.navigation.resultChannel.tryReceive().getOrNull())
    }
}
