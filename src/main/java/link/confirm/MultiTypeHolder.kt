package link.confirm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One holder with two roles, picked by [kind].
 *
 * Kind [KIND_STATE] is a screen's state holder: it is made with the view model's scope and the
 * first state, keeps the state in the flow that [context] holds, and changes it through [update],
 * one change at a time. Its handler, when given, is the screen's start block: it is called once
 * with the scope just after the holder is made, so that it starts the screen's own work there. The factory that a screen passes is kept with it for that screen.
 *
 * Any other kind is a plain carrier of a few values ([payload], [context], [state], [value] and
 * [count]) that its maker fills in and its reader casts back.
 */
open class MultiTypeHolder<out S>(
    @JvmField val kind: Int,
) {
    @JvmField var payload: Any? = null
    @JvmField var context: Any? = null
    @JvmField var state: Any? = null
    @JvmField var value: Any? = null
    @JvmField var count: Int = 0

    /** The scope that the state holder's work runs in; null for a carrier. */
    @JvmField var scope: CoroutineScope? = null

    /** The start block: called once with the scope just after the state holder is made. */
    @JvmField var handler: ((CoroutineScope) -> Any?)? = null

    /** Kept for the screen that made the holder; the holder itself does not call it. */
    @JvmField var factory: ((Any?) -> Any?)? = null

    private var flow: MutableStateFlow<@UnsafeVariance S>? = null
    private val lock = Mutex()

    constructor(
        scope: CoroutineScope,
        initialState: S,
        handler: ((CoroutineScope) -> Any?)? = null,
        factory: ((Any?) -> Any?)? = null,
    ) : this(KIND_STATE) {
        val stateFlow = MutableStateFlow(initialState)
        this.flow = stateFlow
        this.scope = scope
        this.context = stateFlow
        this.handler = handler
        this.factory = factory
        // On the main thread's next turn: the screen's start block reads the view model's holder,
        // which the view model holds only once this constructor has returned.
        if (handler != null) scope.launch(Dispatchers.Main) { handler(scope) }
    }

    /** The state holder with a start block and no factory, as a trailing lambda gives it. */
    constructor(
        scope: CoroutineScope,
        initialState: S,
        handler: (CoroutineScope) -> Any?,
    ) : this(scope, initialState, handler, null)

    /**
     * The state holder as a call through the defaults mask makes it: a set bit 2 leaves out the
     * handler and a set bit 3 the factory (both then null).
     */
    constructor(
        scope: CoroutineScope,
        initialState: S,
        handler: ((CoroutineScope) -> Any?)?,
        mask: Int,
    ) : this(scope, initialState, if (mask and 4 != 0) null else handler, null)

    /**
     * Replaces the state with what [block] makes of it. Changes run one at a time, so a change
     * always starts from the state that the one before it left. A null block changes nothing.
     */
    suspend fun update(block: ((@UnsafeVariance S) -> @UnsafeVariance S)?): Any? {
        val stateFlow = flow ?: throw IllegalStateException("Holder of kind $kind has no state")
        lock.withLock {
            if (block != null) {
                stateFlow.value = block(stateFlow.value)
            }
        }
        return Unit
    }

    companion object {
        /** The kind of a screen's state holder. */
        const val KIND_STATE = -1
    }
}
