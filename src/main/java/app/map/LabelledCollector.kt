/*
 * Refreshes the wrapped ChatRepository, suspending until that call returns.
 */
package app.map

import app.ui.components2.ChatRepository

internal class LabelledCollector(private val repository: ChatRepository) {

    suspend fun collect() {
        repository.refresh()
    }
}
