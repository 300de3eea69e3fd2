/*
 * Checks, under Robolectric with a signed-in test rider, that picking an item in the selection
 * dialog hands it back to the screen below. The dialog's view model is built from a URL-encoded
 * JSON argument, the second item is picked, and the navigation command this sends is taken off the
 * result channel. That command is then replayed through NavigationCommandCollector against the
 * real NavHostController, whose back stack and saved state are checked.
 */
package app.selection

import about.AboutViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import app.navigation.NavigateTo
import app.navigation.NavigationCommandCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import tormevan.app.ui.screens.selection.SelectionItem
import java.net.URLEncoder

/** The selection dialog: the item chosen goes back to the screen that opened it, and the dialog closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectionDialogTest {
    @get:Rule val rider = SignedInRider("selection-test")

    @Test
    fun theChosenItemGoesBackToTheOpeningScreen() {
        // Opened in this order, the selection route sits over paymentMethodRoute, which the
        // assertions expect to be current once the dialog closes.
        rider.openRoutes("homeRoute", "paymentMethodRoute", "selectionRoute/{argumentPlaceholder}")
        val args = "{\"title\":\"Bank\",\"items\":[{\"label\":\"ABN AMRO\",\"value\":\"abn_amro\"},{\"label\":\"ING\",\"value\":\"ing\"}]}"
        // The argument is URL-encoded, as a route would carry it, and is stored under the
        // argumentPlaceholder key that the view model reads.
        val dialog = AboutViewModel(rider.navigation, SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))), rider.localization())
        val navigator = rider.navigation.navController as NavHostController

        // Index 1 is the ING entry, so the result checked below is SelectionItem("ING", "ing").
        dialog.onItemSelected(dialog.args.items[1])
        // tryReceive doesn't suspend and gives null until a command has been sent, so await polls
        // until the dialog's command is there.
        val command = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() }
        // Emitting the command through the collector applies it to navigator, so the assertions
        // see its effect on the back stack.
        runBlocking { NavigationCommandCollector(rider.navigation, navigator, rider.context, NavigateTo("homeRoute", null, null)).emit(command) }

        assertEquals("paymentMethodRoute", navigator.currentBackStackEntry?.destination?.route)
        assertEquals(SelectionItem("ING", "ing"), navigator.currentBackStackEntry?.savedStateHandle?.get<SelectionItem>("SelectionNavigationResult"))
    }
}
