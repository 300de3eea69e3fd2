/*
 * Captures an emitted value into a shared reference and then stops the flow by throwing an abort
 * exception that carries this collector.
 */
package app.ui.state

import app.ui.state.internal.AbortFlowException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Collector that stores the emitted value in [valueHolder] and then aborts the collection.
 */
class AbortingCollector(
    val mode: Int,
    val valueHolder: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        when (mode) {
            0 -> {
                // The value is stored before the throw, so the holder is already filled when the
                // exception reaches the caller; both mode branches do the same.
                this.valueHolder.element = value
                throw AbortFlowException(this)
            }
            else -> {
                this.valueHolder.element = value
                throw AbortFlowException(this)
            }
        }
    }
}
