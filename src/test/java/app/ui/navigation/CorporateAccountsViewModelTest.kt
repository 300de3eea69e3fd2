/*
 * Checks that CorporateAccountsViewModel lists the corporate accounts the stub backend holds for
 * the signed-in rider, and that tapping one navigates to a route carrying that account and the
 * screen's arguments. The account is added to the backend before the view model is built. The view
 * model's state is collected so that it loads. The navigation request is then read back from the
 * rider's navigation result channel.
 */
package app.ui.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.NavigateTo
import app.startup3.LocalizationRepository
import backendstub.BackendData
import core.EventRouter
import kotlinx.coroutines.launch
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

/** The corporate accounts screen: the rider's accounts come from the server, and a tapped one opens on the flow of the arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CorporateAccountsViewModelTest {
    @get:Rule val rider = SignedInRider("corporate-accounts-test")

    @Test
    fun theRidersAccountsAreListedAndATappedOneOpens() {
        // The stub backend holds exactly one user here, and single() fails the test otherwise. Id
        // 41 is what the route is searched for later.
        rider.backend.data.users.values.single().corporateAccounts.add(
            BackendData.CorporateAccount().apply { id = 41; name = "Harbour works"; number = "HW-7" })
        val viewModel = CorporateAccountsViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22controlFlow%22%3A%22SHARING%22%7D")),
            LocalizationRepository(rider.api()),
            rider.navigation,
            PaymentRepository(rider.api(), EventRouter(rider.repository, rider.navigation)),
        )
        // Keeps a collector on state for as long as the view model's scope lives, so the accounts
        // get loaded and state.value is filled.
        viewModel.viewModelScope.launch { viewModel.state.collect {} }

        val accounts = rider.await { viewModel.state.value }!!.accounts
        assertEquals(listOf("Harbour works" to "HW-7"), accounts.map { it.name to it.label })

        viewModel.onRenlaLorClick(accounts.single())
        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        // The route arrives URL-encoded, and decoding it lets the quoted SHARING value and the
        // account id be matched as plain text.
        val route = URLDecoder.decode(request.route, "utf-8")
        assertTrue(route, route.startsWith("renlaLorRoute/") && route.contains("\"SHARING\"") && route.contains("41"))
    }
}
