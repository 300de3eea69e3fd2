package app.taxi.booking

import tormevan.core.ui.screens.apierror.DialogArgs

/**
 * Shows the choose-place-on-map screen's dialog with these arguments; null dismisses it.
 */
data class DialogEvent(val args: DialogArgs?) : TaxiAction
