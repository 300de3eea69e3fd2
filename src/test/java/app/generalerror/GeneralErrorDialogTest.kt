package app.generalerror

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.rental.RentDataSource
import app.ui.errors.ScopedViewModel
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import rentalcancel.CancelBookingViewModel
import testsupport.SignedInRider

/**
 * The general error dialog: a request that can't reach the server opens it (the request
 * launcher's error handler, as the DI gives it), and its one button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GeneralErrorDialogTest {
    private val rider = SignedInRider("general-error-test")

    @After
    fun stop() = rider.stop()

    private fun nextRequest() = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() }

    private fun composeRoots(view: View): List<RootForTest> =
        (if (view is RootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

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
        assertEquals(NavigateTo("generalErrorRoute", null, null), nextRequest())

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { GeneralErrorDialog(ScopedViewModel(rider.localization(), rider.navigation)) }
        ShadowLooper.idleMainLooper()
        val buttons = composeRoots(ShadowDialog.getLatestDialog().window!!.decorView)
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(1, buttons.size)
        buttons.single().config[SemanticsActions.OnClick].action?.invoke()

        val closed = nextRequest() as PopBackStackUpTo
        assertEquals("generalErrorRoute" to true, closed.route to closed.inclusive)
    }
}
