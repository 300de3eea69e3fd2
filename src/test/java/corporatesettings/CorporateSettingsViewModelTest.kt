/*
 * Adds corporate account 52 to the single stub user, then builds the account screen's view model
 * and presses delete there, which must request the delete dialog's route. The dialog's view model
 * is built from the argument part of that route and shares one PaymentRepository with the account
 * screen. The back stack is then set to wallet, accounts list, account screen and delete dialog.
 * Confirming must delete the account in the backend, put a result on the accounts list entry and
 * request the apiErrorRoute screen with the server's message. Following that request must leave
 * the account screen and the dialog off the stack.
 */
package corporatesettings

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.renlalor.NoResultArgs
import app.renlalor.RenlaLorViewModel
import backendstub.BackendData
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment2.PaymentRepository
import testsupport.SignedInRider
import java.net.URLDecoder

/**
 * The delete-corporate-account dialog, opened from the account's screen for that account: its
 * confirm deletes the account on the server, tells the corporate accounts list to reload and
 * shows the server's message with the account's screen closed under it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CorporateSettingsViewModelTest {
    @get:Rule val rider = SignedInRider("delete-corporate-test")

    @Test
    fun confirmingDeletesTheAccountAndClosesItsScreen() {
        val accounts = rider.backend.data.users.values.single().corporateAccounts
        accounts.add(BackendData.CorporateAccount().apply { id = 52; name = "Harbour works"; number = "HW-7" })
        val payments = PaymentRepository(rider.api(), EventRouter(rider.repository, rider.navigation))
        RenlaLorViewModel(
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22accountId%22%3A%22acct%22%2C%22selectedId%22%3A52%7D")),
            CoroutineUtils(0) { throw it },
            rider.localization(),
            payments,
        ).onDeleteClick()
        // Only a NavigateTo to the delete route is kept; as? and takeIf turn anything else into
        // null, so such requests are dropped and the wait goes on.
        val opened = rider.await {
            (rider.navigation.resultChannel.tryReceive().getOrNull() as? NavigateTo)?.takeIf { it.route.startsWith("deleteRenlaLorRoute/") }
        }!!
        // substringAfter("/") keeps only the encoded argument. For example,
        // "deleteRenlaLorRoute/X" gives "X", the value the argument key holds.
        val viewModel = CorporateSettingsViewModel(
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to opened.route.substringAfter("/"))),
            CoroutineUtils(0) { throw it },
            rider.localization(),
            payments,
        )

        // The error route is opened too and then popped, leaving the delete dialog current when it
        // is confirmed.
        rider.openRoutes("walletRoute", "corporateAccountsRoute/{argumentPlaceholder}", "renlaLorRoute/{argumentPlaceholder}",
            "deleteRenlaLorRoute/{argumentPlaceholder}", "apiErrorRoute/{argumentPlaceholder}")
        rider.navigation.navController.popBackStack()

        viewModel.onDeleteClick()

        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        // The route carries the message URL-encoded, so it is decoded before the search. The raw
        // route is the assertion's failure message.
        assertTrue(request.route, URLDecoder.decode(request.route, "utf-8").contains("Corporate account deleted."))
        assertTrue(accounts.isEmpty())
        // The accounts list entry receives NoResultArgs.INSTANCE under RenlaLorUpdatedResult,
        // which is what tells that list to reload.
        assertEquals(NoResultArgs.INSTANCE, rider.navigation.getBackStackEntry("corporateAccountsRoute/{argumentPlaceholder}").get<Any>("RenlaLorUpdatedResult"))
        rider.follow(request)
        assertEquals(listOf("walletRoute", "corporateAccountsRoute/{argumentPlaceholder}", "apiErrorRoute/{argumentPlaceholder}"),
            rider.navigation.navController.currentBackStack.value.mapNotNull { it.destination.route })
    }
}
