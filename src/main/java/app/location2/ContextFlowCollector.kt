/*
 * Collects each value of betEntity into an EmitDispatcher built from betState and the context,
 * suspending until the flow ends or is cancelled.
 */
package app.location2

import app.flow.EmitDispatcher
import app.render.MapScope
import android.content.Context
import kotlinx.coroutines.flow.Flow

suspend fun contextFlowCollector(
    betEntity: Flow<Any?>,
    betState: MapScope,
    controllerCodeProvider: Context
) {
    betEntity.collect(
        EmitDispatcher(
            betState,
            controllerCodeProvider
        )
    )
}
