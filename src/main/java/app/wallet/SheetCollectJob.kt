package app.wallet

import app.ui.components2.ScrollableStateHolder

/**
 * Lets the sheet settle before collecting further input.
 */
private suspend fun ScrollableStateHolder.SheetCollectJob() {
	settle()
}
