package app.renlalor

import android.os.Bundle
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.core.routeWithArgs
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import payment2.PaymentRepository
import tormevan.app.ui.screens.corporateaccountdelete.DeleteRenlaLorArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.renlalor.RenlaLorArgs
import tormevan.rider.data.payment.CorporatePaymentMethod
import tormevan.rider.data.payment.RenlaLorResponse
import tormevan.rider.data.payment.SaveRenlaLorResponse
import app.navigation.getUi

/**
 * The corporate account screen: the input fields of the account's details (loaded for the account
 * edited, or for a new one), the values typed into them, the corporate payment method chosen for
 * the account, and saving. Saving is possible once a payment method is chosen and every field has
 * a value.
 */
class RenlaLorViewModel(
    val navigator: NavigationController,
    savedStateHandle: SavedStateHandle,
    val requestLauncher: CoroutineUtils,
    val localization: LocalizationRepository,
    val paymentRepository: PaymentRepository,
) : ViewModel() {

    /**
     * The arguments arrive URL-encoded under the navigation placeholder key; without them the
     * screen can't open.
     */
    val args: RenlaLorArgs = savedStateHandle.getUi("argumentPlaceholder")

    /** The input fields of the account's details; null until they have loaded. */
    val accountResponse = MutableStateFlow<RenlaLorResponse?>(null)

    /** The values typed into the input fields, by field id, as the screen's saved state kept them. */
    val fieldValues: SnapshotStateMap<String, String> = mutableStateMapOf<String, String>().apply {
        savedStateHandle.get<Bundle>(FIELD_VALUES)?.let { saved -> saved.keySet().forEach { put(it, saved.getString(it).orEmpty()) } }
    }

    /**
     * The corporate payment method chosen for the account, as the screen's saved state kept it;
     * EMPTY_PAYMENT_METHOD until one is.
     */
    val paymentMethod = MutableStateFlow(
        savedStateHandle.get<Bundle>(PAYMENT_METHOD)?.let { CorporatePaymentMethod(it.getString("id").orEmpty(), it.getString("name").orEmpty()) }
            ?: EMPTY_PAYMENT_METHOD
    )

    /** The typed values and the chosen method go with the screen's saved state, for a screen made again after the process was gone. */
    init {
        savedStateHandle.setSavedStateProvider(FIELD_VALUES) { Bundle().apply { fieldValues.forEach { (id, value) -> putString(id, value) } } }
        savedStateHandle.setSavedStateProvider(PAYMENT_METHOD) { Bundle().apply { putString("id", paymentMethod.value.id); putString("name", paymentMethod.value.name) } }
    }

    /** True while a save runs. */
    val savingState = MutableStateFlow(false)

    /** True when the account can be saved. */
    val canSaveState = MutableStateFlow(false)

    /** Loads the input fields once, when the screen opens. */
    val accountFetch: Job = requestLauncher.launchRequest(
        viewModelScope,
        block = { paymentRepository.createRenlaLor(args.selectedId) },
        onSuccess = { response ->
            accountResponse.value = response
            validate(paymentMethod.value)
        },
    )

    /** Each payment method that the account gets (chosen on the payment method screen) decides again whether it can be saved. */
    init {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch {
            paymentMethod.collectLatest(CorporatePaymentMethodSelectedHandler(this@RenlaLorViewModel, null) as suspend (CorporatePaymentMethod) -> Unit)
        }
    }

    /**
     * A value typed into the field fieldId; a value longer than the field's maximum length is
     * dropped and the stored one stays.
     */
    fun onFieldValueChange(fieldId: String, text: String) {
        val field = accountResponse.value?.inputFields?.firstOrNull { it.id == fieldId } ?: return
        val maxLength = field.maxLength
        if (maxLength == null || text.length <= maxLength) {
            fieldValues[fieldId] = text
            validate(paymentMethod.value)
        }
    }

    fun updateCanSave(method: CorporatePaymentMethod?) {
        validate(method)
    }

    /**
     * The account can be saved with a payment method chosen and a value in every input field.
     */
    fun validate(method: CorporatePaymentMethod?) {
        val fields = accountResponse.value?.inputFields
        canSaveState.value = method != null && method != EMPTY_PAYMENT_METHOD && fields != null &&
            fields.all { !fieldValues[it.id].isNullOrBlank() }
    }

    /** Opens the payment method screen of the service, to choose the account's payment method. */
    fun onPaymentMethodClick() {
        navigator.navigate(
            NavigateTo(
                routeWithArgs(
                    "paymentMethodRoute/{argumentPlaceholder}",
                    PaymentMethodArgs(args.accountId, null, false, false, true)
                ),
                null,
                null
            )
        )
    }

    /** Opens the delete dialog of the account edited; a new account has nothing to delete. */
    fun onDeleteClick() {
        val selectedId = args.selectedId ?: return
        navigator.navigate(
            NavigateTo(routeWithArgs("deleteRenlaLorRoute/{argumentPlaceholder}", DeleteRenlaLorArgs(selectedId)), null, null)
        )
    }

    fun onBackButtonClick() {
        navigator.navigate(PopBackStackUpTo("renlaLorRoute/{argumentPlaceholder}", true))
    }

    /**
     * Saves the account with its details and payment method. The previous screen is told that the
     * accounts changed; a new account gets a celebration dialog with the form closed under it, an
     * edited one the plain message (SaveAccountResultHandler).
     */
    @Suppress("UNCHECKED_CAST")
    fun onSaveClick() {
        val method = paymentMethod.value
        if (method == EMPTY_PAYMENT_METHOD || savingState.value) return
        requestLauncher.launchRequest(
            viewModelScope,
            onStart = { savingState.value = true },
            block = {
                paymentRepository.saveRenlaLor(
                    args.selectedId,
                    LinkedHashMap<String, Any>(fieldValues),
                    method.name,
                    method.id
                )
            },
            onSuccess = SaveAccountResultHandler(this, null) as suspend (SaveRenlaLorResponse) -> Unit,
            onFinally = { savingState.value = false },
        )
    }

    /**
     * Takes the payment methods chosen on the selection screen into this account for as long as
     * the calling coroutine runs.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectPaymentMethodResults() {
        coroutineScope {
            launch(block = PaymentMethodResultCollector(this@RenlaLorViewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    companion object {
        /** The payment method of an account that has none chosen yet. */
        @JvmField
        val EMPTY_PAYMENT_METHOD = CorporatePaymentMethod("", "")

        private const val FIELD_VALUES = "fieldValues"
        private const val PAYMENT_METHOD = "paymentMethod"
    }
}
