package app.wallet

import app.ui.components2.ScrollableStateHolder

/**
 * Lets the sheet come to rest at its nearest anchor.
 */
private suspend fun ScrollableStateHolder.SheetSettleJob() {
	settle()
}
