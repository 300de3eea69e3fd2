package app.startup

import app.ui.payment.MandatoryUpdateDestination
import kotlinx.coroutines.flow.FlowCollector
import tormevan.core.ui.screens.mandatoryupdate.MandatoryUpdateDialogArgs
import tormevan.rider.data.app.RiderSettings

/**
 * The start's check of the loaded rider settings (kind 6 of the merged app.branch.EventCollector):
 * when the server requires an update, the mandatory update dialog opens with the settings' update
 * link and the start is no longer pending; otherwise the start goes on unchanged.
 */
class MandatoryUpdateCollector(private val viewModel: StartupViewModel) : FlowCollector<RiderSettings> {
    override suspend fun emit(value: RiderSettings) {
        if (value.updateRequired) {
            viewModel.navigationChannel.navigate(
                MandatoryUpdateDestination.create(MandatoryUpdateDialogArgs(value.updateLink))
            )
            viewModel.isStartupPending.value = false
        }
    }
}
