/*
 * Holds the screen state for editing one saved payment method: the chosen card brand, a
 * set-as-default checkbox, an error message and status, all combined into a single ViewState flow.
 * Construction derives fixed flags from the method's type and card data. onIntent routes user
 * actions, running remove and save on a supervised scope. A brand edit counts as pending only
 * while it differs from the last saved choice, and submitInternal saves only while such a change
 * is pending.
 */
package app.payment.ui

import app.core.strings.ResolvableString
import app.core.text.isValidExpiry
import app.core.text.resolvableString
import app.model.CardBrand
import app.model.PaymentMethod
import app.navigation.ServiceFactory
import app.parcel.PaymentSheetFilter
import app.payment.saved.AccountMethod
import app.payment.saved.CardMethod
import app.payment.saved.CardUpdateParams
import app.payment.saved.DebitMethod
import app.flow4.PaymentMethodChange
import app.payment.saved.UnsupportedMethod
import app.ui.components.combineAsStateFlow
import app.ui.components.mapAsStateFlow
import app.ui.payment.ViewAction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectionViewModel(
    isSingleSelect: Boolean,
    val canRemove: Boolean,
    val config: PaymentMethodChange,
    val targetChecker: PaymentSheetFilter,
    val isEnabled: Boolean,
    showDefaultOption: Boolean,
    val removeAction: suspend (PaymentMethod) -> Throwable?,
    val submitAction: suspend (PaymentMethod, CardUpdateParams) -> Result<PaymentMethod>,
    val defaultAction: suspend (PaymentMethod) -> Result<Unit>,
    val onSelected: (CardBrand) -> Unit,
    val resultHandler: () -> Unit,
    coroutineContext: CoroutineContext = Dispatchers.Default,
) : Defaults {

    /**
     * With SupervisorJob, a failing remove or save job does not cancel the scope or the other
     * jobs.
     */
    val coroutineScope = CoroutineScope(coroutineContext + SupervisorJob())

    /**
     * Starts as the expired-card error when the card's expiry already fails validation, otherwise
     * null; failures from remove and save overwrite it later.
     */
    val titleState = MutableStateFlow(resolveTitle())

    val statusState = MutableStateFlow(Status.Idle)

    /**
     * The user's current brand choice, while eventState holds the last saved choice; both start
     * equal.
     */
    val selectedState = MutableStateFlow(resolveSelection())

    val loadingState = MutableStateFlow(false)

    val initialEnabled: Boolean = isEnabled
    /**
     * Checkbox state; visibleState compares it against this starting value.
     */
    val pendingState = MutableStateFlow(initialEnabled)

    val eventState = MutableStateFlow(resolveSelection())

    val isReadOnly = showDefaultOption && config.type !is AccountMethod

    val hasMultiple: Boolean

    val hasPendingChange: Boolean

    val subtitleRes: ResolvableString?

    init {
        // Card networks of the payment method that pass the filter
        val brandList = config.paymentMethod.card?.networks?.available
            ?.map { CardBrand.fromCode(it) }
            ?.filter { targetChecker.isAccepted(it) }
        // Only networks the filter accepts count, so two accepted networks give 2 > 1 and the
        // brand can be switched; a missing card or network list counts as 0.
        hasMultiple = (brandList?.size ?: 0) > 1
        hasPendingChange = hasPendingChange()
        val subtitleId = when (config.type) {
            is AccountMethod -> 0x7f140442
            is DebitMethod -> 0x7f14043e
            is CardMethod -> 0x7f14043f
            UnsupportedMethod -> null
        }
        // UnsupportedMethod gets no subtitle.
        subtitleRes = subtitleId?.let { resolvableString(it) }
    }

    val config2 = FormConfig(ServiceFactory(9), !isSingleSelect, false, false)

    val hasChanges = !isEnabled

    /**
     * && binds tighter than ||, so this reads as (A && B) || (C && D).
     */
    val isBlocked = !hasPendingChange && config.isManageable || showDefaultOption && !isEnabled

    val visibleState = pendingState.mapAsStateFlow { it != initialEnabled }

    val canSubmitState = combineAsStateFlow(
        titleState, statusState, selectedState, loadingState, pendingState, visibleState,
    ) { error, status, choice, brandChanged, checked, checkedChanged ->
        ViewState(error, status, choice, brandChanged, checked, checkedChanged)
    }

    fun resolveSelection(): CardBrandChoice {
        val brandType = config.type
        return if (brandType is CardMethod) {
            val brand = CardBrand.fromCode(brandType.card.brandCode)
            // A brand the filter rejects is kept but marked as not accepted; non-card methods get
            // Unknown marked as accepted.
            CardBrandChoice(brand, targetChecker.isAccepted(brand))
        } else {
            CardBrandChoice(CardBrand.Unknown, true)
        }
    }

    fun resolveTitle(): ResolvableString? =
        if (hasPendingChange()) Defaults.expiredCardError else null

    // True when the card's expiry month and year are both present and fail validation
    fun hasPendingChange(): Boolean =
        (config.type as? CardMethod)?.let { choice ->
            val selected = choice.card
            // A missing month or year makes the chain null, and == true turns that into false, so
            // missing expiry data never counts as expired.
            selected.expMonth?.let { available ->
                selected.expYear?.let { current ->
                    !available.isValidExpiry(current)
                }
            }
        } == true

    override fun onIntent(event: ViewAction) {
        when (event) {
            RemovePressed -> coroutineScope.launch {
                // removeAction returns null on success and a Throwable on failure; only a failure
                // sets the error text.
                removeAction(config.paymentMethod)?.let { titleState.value = errorRes }
            }

            SavePressed -> coroutineScope.launch {
                // A null result means no brand change was pending, so nothing is shown.
                submitInternal()?.onFailure { titleState.value = warningRes }
            }

            is BrandChoiceChanged -> {
                val selected = event.choice
                selectedState.value = selected
                // This compares against the saved choice, not the previous selection. With A
                // saved, picking B sets pending, and picking A again clears it; onSelected fires
                // only for B.
                val isUnchanged = selected == eventState.value
                loadingState.value = !isUnchanged
                if (!isUnchanged) onSelected(selected.brand)
            }

            is SetAsDefaultChecked -> pendingState.update { event.isChecked }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun submitInternal(): Result<PaymentMethod>? {
        val brand = selectedState.value.brand
        // Returns null without calling submitAction when no brand change is pending.
        if (!loadingState.value) return null
        val result = submitAction(config.paymentMethod, CardUpdateParams(brand))
        return result.onSuccess {
            // On success the new brand becomes the saved choice and pending is cleared; on failure
            // both stay, so the save can be retried.
            eventState.emit(CardBrandChoice(brand, true))
            loadingState.emit(false)
        }
    }

    companion object {
        val titleRes = resolvableString(0x7f140489)
        val warningRes = resolvableString(0x7f140489)
        val errorRes = resolvableString(0x7f140436)
    }
}
