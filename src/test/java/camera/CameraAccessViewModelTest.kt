/*
 * Builds a back stack of home, damage report, photo screen and no-camera dialog, then pops the
 * dialog so the photo screen is current. The photo view model is started as if resumed, and the
 * pre-ride view model reports the missing camera. Each navigation request that follows is applied
 * to the controller in turn. Dismissing the dialog returns to the photo screen, after which one
 * more request must be an inclusive pop of the photo route itself.
 */
package camera

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.camera.PreRideViewModel
import app.navigation.NavigationDispatcher
import app.navigation.PopBackStackUpTo
import app.quadedor.QuadeDorViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLEncoder

/**
 * The no-camera dialog: the photo screen opens it when the device has no camera, and closing it
 * hands the photo screen below the no-camera result, on which the photo screen closes too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraAccessViewModelTest {
    @get:Rule val rider = SignedInRider("no-camera-test")
    /**
     * Delegated to the rule and handed the photo view model below, whose scope runs the resume
     * work.
     */
    private var photo by rider.cancelledAfter<QuadeDorViewModel>()

    private fun nextRequest() = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() }

    @Test
    fun closingTheDialogClosesThePhotoScreenBelowIt() {
        rider.openRoutes("homeRoute", "reportDamageRoute/{argumentPlaceholder}", "quadeDorRoute/{argumentPlaceholder}", "noCameraFoundRoute")
        rider.navigation.navController.popBackStack()
        val photo = QuadeDorViewModel(
            rider.localization(),
            NavigationDispatcher(),
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"clearImageFolder\":true}", "utf-8"))),
        ).also { photo = it }
        // The resumed photo screen is what reacts to the dialog's result, so it must be running
        // before the dialog closes.
        photo.viewModelScope.launch { photo.onScreenResumed() }

        PreRideViewModel(rider.navigation, rider.preferences).onNoCameraFound()
        rider.follow(nextRequest())
        assertEquals("noCameraFoundRoute", rider.navigation.navController.currentDestination?.route)

        CameraAccessViewModel(rider.localization(), rider.navigation).onDismissRequest()
        rider.follow(nextRequest())
        assertEquals("quadeDorRoute/{argumentPlaceholder}", rider.navigation.navController.currentDestination?.route)
        // This request comes from the photo view model, not the dialog: it reads the result the
        // dialog left and closes its own route.
        val closed = nextRequest() as PopBackStackUpTo
        assertEquals("quadeDorRoute/{argumentPlaceholder}" to true, closed.route to closed.inclusive)
    }
}
