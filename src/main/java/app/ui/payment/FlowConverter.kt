package app.ui.payment

import kotlinx.coroutines.flow.Flow

/**
 * Turns a fetcher's flow into the data flow that a screen's state is built from. The fetcher's
 * flow already emits each stored value (its failures go to its error handling), so the data
 * arrives as the fetcher emits it.
 */
object FlowConverter {
    @JvmStatic
    fun <T> convert(flow: Flow<T>): Flow<T> = flow
}
