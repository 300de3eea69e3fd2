package app.payment

import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 1 of the merged [MappingCollector] (which stays out: its other kinds are library
 * internals): every value that is not null goes on to [delegate], nulls are dropped.
 */
class NonNullCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null values are dropped, not forwarded.
        value?.let { delegate.emit(it) }
    }
}
