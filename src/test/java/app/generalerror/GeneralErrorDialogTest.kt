package app.generalerror

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.rental.RentDataSource
import app.ui.email.ExitSurveyViewModel
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rentalcancel.CancelBookingViewModel
import testsupport.SignedInRider
import testsupport.dialogButtons

/**
 * The general error dialog: a request that can't reach the server opens it (the request
 * launcher's error handler, as the DI gives it) once on top, and its one button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GeneralErrorDialogTest {
    @get:Rule val rider = SignedInRider("general-error-test")

    private fun nextRequest() = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() }

    @Test
    fun anUnreachableServerOpensTheDialogAndItsButtonClosesIt() {
        val events = EventRouter(rider.repository, rider.navigation)
        val cancelBooking = CancelBookingViewModel(
            rider.localization(),
            rider.navigation,
            RentDataSource(rider.api(), events, Moshi.Builder().build(), rider.database.zoneDao(), rider.preferences),
            CoroutineUtils(2, events),
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22bookingId%22%3A77%7D")),
        )
        rider.backend.stop()

        cancelBooking.onPositiveButtonClick()
        // One copy on top: the requests that fail together open one dialog, not one each.
        val opened = nextRequest() as NavigateTo
        assertEquals("generalErrorRoute" to true, opened.route to (opened.navOptions?.shouldLaunchSingleTop() == true))

        val buttons = dialogButtons { GeneralErrorDialog(ExitSurveyViewModel(rider.localization(), rider.navigation)) }
        assertEquals(listOf("alert.ok"), buttons.keys.toList())
        buttons.getValue("alert.ok")()

        val closed = nextRequest() as PopBackStackUpTo
        assertEquals("generalErrorRoute" to true, closed.route to closed.inclusive)
    }
}
