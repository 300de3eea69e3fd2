package app.ui.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Turns a fetcher's flow, which holds null until its first load, into the flow of the values it
 * has loaded: the view models share it from the first value on and a first() waits for a load.
 */
object FlowConverter {
    @JvmStatic
    fun <T : Any> convert(flow: Flow<T?>): Flow<T> = flow.filterNotNull()
}
