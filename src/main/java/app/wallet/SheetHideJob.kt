/*
 * Suspends until the scrollable state holder finishes its own settle().
 */
package app.wallet

import app.ui.components2.ScrollableStateHolder

private suspend fun ScrollableStateHolder.SheetHideJob() {
	settle()
}
