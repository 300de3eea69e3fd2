package app.ui.payment

import app.core.navigateToRoute
import app.core.singleTopNavOptions
import app.navigation.NavigateTo
import tormevan.core.ui.screens.mandatoryupdate.MandatoryUpdateDialogArgs

/** The mandatory update dialog's route (mandatoryUpdateRoute), opened once on top. */
object MandatoryUpdateDestination {
    fun create(args: MandatoryUpdateDialogArgs): NavigateTo =
        navigateToRoute("mandatoryUpdateRoute/{argumentPlaceholder}", args, singleTopNavOptions())
}
