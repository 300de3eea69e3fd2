/*
 * Suspends while the given ride actions run their refresh.
 */
package app.map2

import app.ui.payment2.RideActions

private suspend fun refreshCoroutine(actions: RideActions) {
    actions.refresh()
}
