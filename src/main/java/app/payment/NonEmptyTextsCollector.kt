package app.payment

import app.ui.StringResolver
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kinds 12, 13 and 14 of the merged [MappingCollector] (which stays out: its other kinds are
 * library internals): the app's texts go on to [delegate] once they hold any text; a resolver
 * with no texts (the localization not loaded yet) is dropped.
 */
class NonEmptyTextsCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((value as StringResolver).items.isNotEmpty()) {
            delegate.emit(value)
        }
    }
}
