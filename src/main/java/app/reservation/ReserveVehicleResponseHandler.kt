/*
 * Turns a reserve-vehicle response into the next step: an ID verification event, a payment dialog,
 * the wallet screen, or, for a plain success, a stored reservation and a closed dialog. The when
 * branches are checked in order, and only the first match runs.
 */
package app.reservation

import app.core.apiErrorDestination
import app.core.createWalletRoute
import app.navigation.PopBackStackUpTo
import app.ui.payment.NavigationHelpers.buildNavOptions
import app.scooter.ride.Reservation
import app.reservation.ReservationDialogPopUp as DismissAction
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.vehicle.ReserveVehicleResponse

class ReserveVehicleResponseHandler(
    private val viewModel: ReservationViewModel,
    private val response: ReserveVehicleResponse
) {
    suspend fun handle() {
        when {
            // A null flag counts as false. When this flag and the payment flags are all true, only
            // this branch runs.
            response.actionDocumentVerificationRequired == true -> {
                // The event reaches the dialog's collector through reservationFlow, and this
                // branch pops no route.
                viewModel.reservationChannel.send(
                    element = IdVerificationRequiredArgs(
                        userVerificationId = response.userVerificationId
                    ))
            }

            response.actionOpenPaymentMethod -> {
                viewModel.dialogManager.show(
                    dialogId = "SHARING",
                    message = response.message
                )
            }

            // Either flag opens the wallet in the SHARING flow, with navigation options built from
            // DismissAction.
            response.actionSaveCard || response.actionOpenWallet -> {
                viewModel.navigator.navigate(
                    createWalletRoute(
                        args = WalletArgs(
                            controlFlow = "SHARING",
                            afterSuccessPopUp = true
                        ),
                        navOptions = buildNavOptions(DismissAction(
                            index = 9
                        ))
                    ))

                val responseMessage = response.message
                // The message is shown as an API error dialog after the wallet navigation, and
                // only when it is neither null nor empty.
                if (!responseMessage.isNullOrEmpty()) {
                    val navigateTo = apiErrorDestination(DialogArgs(
                        message = responseMessage
                    ))
                    viewModel.navigator.navigate(navigateTo)
                }
            }

            else -> {
                // A missing seconds count becomes 0, so such a response yields a reservation
                // created with no time left.
                val reservation = Reservation(
                    secondsLeftWhenCreated = response.leftReservationSeconds ?: 0,
                    createdElapsedRealtime = response.elapsedMillisSinceBootWhenCreated,
                    vehicleId = viewModel.args.vehicleId
                )
                // The reservation is published to the repository's observers before the dialog's
                // route is popped.
                viewModel.repository.reservationState.value = reservation
                val navPop = PopBackStackUpTo(
                    route = "reservationRoute/{argumentPlaceholder}",
                    inclusive = true)
                viewModel.navigator.navigate(navPop)
            }
        }
    }
}
