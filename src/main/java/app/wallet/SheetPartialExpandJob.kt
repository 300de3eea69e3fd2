/*
 * Animates to PartiallyExpanded, or to Expanded when PartiallyExpanded is missing from anchors.
 */
package app.wallet

import app.ui.components2.ScrollableStateHolder

private suspend fun ScrollableStateHolder.SheetPartialExpandJob() {
	animateTo(
		if (A0.X2_2.PartiallyExpanded !in anchors) A0.X2_2.Expanded
		else A0.X2_2.PartiallyExpanded,
	)
}
