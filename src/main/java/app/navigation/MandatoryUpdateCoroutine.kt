package app.navigation

import app.functions.MapInterface
import app.ui.payment.FlowConverter
import app.ui.payment.MandatoryUpdateDestination
import kotlinx.coroutines.flow.first
import tormevan.core.ui.screens.mandatoryupdate.MandatoryUpdateDialogArgs

internal suspend fun MapInterface.mandatoryUpdateCoroutine() {
    // Blocks until startup data is non-empty, so the update check never runs on empty startup
    // state.
    startupRepository.observeStartup().first {
        it.isNotEmpty()
    }
    val flow = FlowConverter.convert(
        openAppRepository.openApp().flow,
    ).first()
    // Only a mandatory update opens the dialog; otherwise this does nothing.
    if (flow.isMandatoryUpdate) {
        // The start's first route takes the splash off the back stack with all that is over it:
        // the dialog opens once the app has left the splash.
        navigationController.navState.first { it == true }
        navigationController.navController.currentBackStackEntryFlow.first { it.destination.route != "splashRoute" }
        navigationController.navigate(
            MandatoryUpdateDestination.create(MandatoryUpdateDialogArgs(flow.updateDetails)),
        )
    }
}
