package app.payment

import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.forms.FormFieldEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 9 of the merged [MappingCollector] (which stays out: its other kinds are library
 * internals): each list of a payment form's fields goes on to [delegate] as a map from the
 * field's identifier to its entry.
 */
class FormFieldsCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // With duplicate identifiers the last pair wins.
        delegate.emit((value as List<Pair<IdentifierSpec, FormFieldEntry>>).toMap())
    }
}
