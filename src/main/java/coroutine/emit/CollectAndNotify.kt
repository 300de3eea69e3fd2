/*
 * Sends the stored count through source.sendSelection, then invokes the callback with Unit.
 */
package coroutine.emit

import app.screen.SupportViewModel

class CollectAndNotify(
    private val source: SupportViewModel,
    private val count: Int,
    private val callback: (Unit) -> Unit
) {
    suspend fun run() {
        source.sendSelection(count)
        callback(Unit)
    }
}
