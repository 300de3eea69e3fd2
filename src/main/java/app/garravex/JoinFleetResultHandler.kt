/*
 * Handles the reply to a join-private-fleet request. On success, any returned fleets go to the
 * repository and a dialog opens with the server's message. On an error, the message is put on the
 * access-code field and loading is switched off. Other reply types are ignored.
 */
package app.garravex

import androidx.compose.runtime.snapshots.Snapshot
import app.auth.JoinPrivateFleetResponse
import app.garravex.apiErrorDestination
import app.garravex.dialogBuilder
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.user.JoinPrivateFleetResponseError
import tormevan.rider.data.user.JoinPrivateFleetResponseSuccess

class JoinFleetResultHandler(private val viewModel: JoinFleetViewModel) {

    suspend operator fun invoke(response: JoinPrivateFleetResponse) {
        when (response) {

            is JoinPrivateFleetResponseSuccess -> {

                // A null fleets list skips the repository update, but the dialog still opens.
                response.fleets?.let { fleets ->
                    if (viewModel.fleetArgs.controlFlow == "SHARING")
                        viewModel.repository.updateVehicles(fleets)
                    else
                        viewModel.repository.updateDocuments(fleets)
                }

                // The OK button's handler is empty, so this branch does not reset loadingState.
                viewModel.scope.navigate(
                    destination = apiErrorDestination(
                        dialogArguments = DialogArgs(
                            response.message,
                            icon = DialogIcon.EmojiDialogIcon(
                                emoji = "🎉"
                            ),
                        ),
                        dialogBuilder = dialogBuilder(
                            onButtonOkClicked = {
                            }
                        )
                    )
                )
            }


            is JoinPrivateFleetResponseError -> {

                // The write is applied as one snapshot change, which the accessCode snapshotFlow
                // in JoinFleetViewModel then emits.
                Snapshot.withMutableSnapshot {
                    viewModel._accessCodeField =
                        viewModel._accessCodeField.copy(error = response.inputError)
                }
                // This is the only branch here that turns loading back off.
                viewModel.loadingState.value = false
            }

            else -> {

            }
        }
    }
}
