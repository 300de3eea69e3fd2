/*
 * Opens home and the rationale dialog, confirms through FlowStore and follows the request it
 * sends. The current entry must then be home, with true stored under
 * locationRationaleNavigationResult.
 */
package flowstore

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/** The location rationale dialog: confirming closes it and hands the home route the rationale result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlowStoreTest {
    @get:Rule val rider = SignedInRider("location-rationale-test")

    @Test
    fun confirmingHandsTheHomeRouteTheRationaleResult() {
        // Both routes are on the stack, so the confirm has a dialog to close and a home entry to
        // receive the result.
        rider.openRoutes("homeRoute", "locationRationaleRoute")
        val dialog = FlowStore(rider.navigation, rider.localization(), rider.preferences)

        dialog.onConfirm()
        rider.follow(rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() })

        val home = rider.navigation.navController.currentBackStackEntry!!
        assertEquals("homeRoute", home.destination.route)
        assertEquals(true, home.savedStateHandle.get<Boolean>("locationRationaleNavigationResult"))
    }
}
