@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment

import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.forms.FormFieldEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 8 of the merged [MappingCollector] (which stays out: its other kinds are library
 * internals): from each list of a payment form's fields, whether the customer asked to save the
 * method for later goes on to [delegate].
 */
class SaveForFutureUseCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Emits NoRequest when no SaveForFutureUse entry exists. Otherwise the first such entry
        // decides reuse, and any text other than "true" (ignoring case) means RequestNoReuse.
        val v = (value as List<Pair<IdentifierSpec, FormFieldEntry>>)
            .filter { it.first == IdentifierSpec.SaveForFutureUse }.map {
                it.second.value.toBoolean()
            }.map {
                when (it) {
                    true -> PaymentSelection.CustomerRequestedSave.RequestReuse
                    false -> PaymentSelection.CustomerRequestedSave.RequestNoReuse
                }
            }.firstOrNull() ?: PaymentSelection.CustomerRequestedSave.NoRequest
        delegate.emit(v)
    }
}
