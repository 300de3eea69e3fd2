package app.renlalor

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.payment.PaymentMethodSelectedResult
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

/**
 * The corporate account form: it shows the server's input fields, can be saved only once a
 * payment method is chosen and every field holds a value (a value longer than the field allows is
 * dropped; the method chosen on the payment method screen, after the fields, counts), and saving creates the account on the server and tells the accounts screen below it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RenlaLorViewModelTest {
    @get:Rule val rider = SignedInRider("corporate-account-test")

    /** The form's view model as the DI builds it, on [state] (the route's argument by default). */
    private fun form(state: SavedStateHandle = SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22accountId%22%3A%22acct%22%7D"))) = RenlaLorViewModel(
        rider.navigation,
        state,
        CoroutineUtils(0) { throw it },
        rider.localization(),
        PaymentRepository(rider.api(), EventRouter(rider.repository, rider.navigation)),
    )

    /** The chosen card handed back on the form's entry, as the payment method screen hands it, and taken in by [form]. */
    private fun chooseCard(form: RenlaLorViewModel) {
        rider.scope.launch { form.collectPaymentMethodResults() }
        rider.navigation.getBackStackEntry("renlaLorRoute/{argumentPlaceholder}")["PaymentMethodSelectedResult"] =
            PaymentMethodSelectedResult("pm_corporate", "Company card")
    }

    @Test
    fun aFilledFormWithAPaymentMethodSavesANewAccount() {
        rider.openRoutes("corporateAccountsRoute", "renlaLorRoute/{argumentPlaceholder}")
        val form = form()
        val fields = rider.await { form.accountResponse.value?.inputFields }!!
        assertEquals(listOf("company", "vat_number"), fields.map { it.id })

        form.onFieldValueChange("company", "Harbour works")
        form.onFieldValueChange("vat_number", "LT100001")
        form.onFieldValueChange("vat_number", "LT".repeat(11))
        assertEquals(false, form.canSaveState.value)
        chooseCard(form)
        assertEquals(true, rider.await { form.canSaveState.value.takeIf { it } })

        form.onSaveClick()

        val dialog = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(dialog.route, dialog.route.startsWith("apiErrorRoute/"))
        val account = rider.backend.data.users.values.single().corporateAccounts.single()
        assertEquals(mapOf("company" to "Harbour works", "vat_number" to "LT100001"), account.details)
        assertTrue(rider.navigation.getBackStackEntry("corporateAccountsRoute").contains("RenlaLorUpdatedResult"))
    }

    /**
     * The process gone while the form was filled: the form made again from its saved state keeps
     * the typed values and the chosen card, and saves them.
     */
    @Test
    fun aFormMadeAgainFromItsSavedStateKeepsItsValuesAndCardAndSaves() {
        rider.openRoutes("corporateAccountsRoute", "renlaLorRoute/{argumentPlaceholder}")
        val state = SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22accountId%22%3A%22acct%22%7D"))
        val filled = form(state)
        rider.await { filled.accountResponse.value }
        filled.onFieldValueChange("company", "Harbour works")
        filled.onFieldValueChange("vat_number", "LT100001")
        chooseCard(filled)
        rider.await { filled.canSaveState.value.takeIf { it } }

        val form = form(SavedStateHandle.createHandle(state.savedStateProvider().saveState(), null))
        assertEquals(true, rider.await { form.canSaveState.value.takeIf { it } })
        form.onSaveClick()

        rider.await { rider.backend.data.users.values.single().corporateAccounts.firstOrNull() }
        val account = rider.backend.data.users.values.single().corporateAccounts.single()
        assertEquals(mapOf("company" to "Harbour works", "vat_number" to "LT100001"), account.details)
    }
}
