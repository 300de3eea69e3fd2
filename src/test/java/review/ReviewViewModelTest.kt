package review

import app.navigation.PopBackStackUpTo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/**
 * The rate-app dialog: the positive button waits for Play's review, after which the rider is kept
 * as having rated the app and the dialog closes; when Play refuses the review info the dialog
 * closes and the rider is not kept as having rated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewViewModelTest {
    @get:Rule val rider = SignedInRider("review-test")
    private val dialog = ReviewViewModel(rider.navigation, rider.localization(), rider.preferences)

    private fun closed() = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo

    private fun ratedUs() = runBlocking { rider.preferences.appPreferences.first().userRatedUs }

    @Test
    fun aRequestedReviewKeepsTheRiderAsHavingRatedAndClosesTheDialog() {
        dialog.onPositiveButtonClick()
        assertEquals(true, dialog.loadingState.value)

        dialog.onReviewRequested()

        assertEquals("rateRideGooglePlayRoute", closed().route)
        assertEquals(true, rider.await { ratedUs().takeIf { it } })
        assertEquals(false, dialog.loadingState.value)
    }

    @Test
    fun aRefusedReviewInfoClosesTheDialogWithoutRating() {
        dialog.onPositiveButtonClick()

        dialog.onRequestReviewInfoError()

        assertEquals("rateRideGooglePlayRoute", closed().route)
        assertEquals(false, dialog.loadingState.value)
        assertEquals(false, ratedUs())
    }
}
