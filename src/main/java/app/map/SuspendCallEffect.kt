/*
 * When run as a suspend effect, closes the given sheet layout state; the scope goes unused.
 */
package app.map

import app.ui.sheet.SheetLayoutState
import kotlinx.coroutines.CoroutineScope

class SuspendCallEffect(
    private val chatRepository: SheetLayoutState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        chatRepository.close()
    }
}
