/*
 * Models one payment-method entry. Its state flow combines two state flows through a
 * PaymentMethodItemStateMapper, and it routes UI actions to the callbacks it was built with.
 */
package payment

import components.combineTwoAsStateFlow
import icons.IconResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import resources.SubtitleResource
import kotlinx.coroutines.flow.Flow
import text.TextResource
import ui.PaymentMethodItemStateMapper

class PaymentMethodItem(
    val paymentMethodCode: String,
    val label: TextResource,
    val options: List<DisplayablePaymentMethod>,
    val onSelected: (String, String) -> Unit,
    val icon: IconResource,
    val onClick: (String) -> Unit,
    val subtitle: SubtitleResource,
    val promoted: Boolean,
    scopeSource: StateFlow<*>,
    selectionSource: StateFlow<*>,
    val scope: CoroutineScope
) {
    val state: Flow<*> =
        scopeSource.combineTwoAsStateFlow(selectionSource, PaymentMethodItemStateMapper(this))

    /**
     * A selection reports the chosen code together with this item's code. A deselection calls
     * onClick with this item's code alone.
     */
    fun onAction(action: PaymentAction): Unit =
        when (action) {
            is PaymentAction.PaymentSelected -> onSelected(action.code, paymentMethodCode)
            PaymentAction.PaymentDeselected -> onClick(paymentMethodCode)
        }
}
