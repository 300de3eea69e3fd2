/*
 * Suspend function object that applies a BookVehicleResponse by its type. A success stores the
 * rental and vehicle and clears the pending booking state. An error leads to a payment dialog,
 * identity verification, the wallet or an error dialog, and may then cancel or restart booking.
 * Any other result type is ignored.
 */
package app.booking.ui

import androidx.lifecycle.viewModelScope
import app.core.apiErrorDestination
import app.core.createWalletRoute
import app.rental.BookVehicleResponse
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.core.data.DialogIcon.EmojiDialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.rent.BookVehicleResponseError
import tormevan.rider.data.rent.BookVehicleResponseSuccess

// Applies a booking result to the view model state and navigation
internal class BookingResultLambda(
	private val viewModel: BookingViewModel2,
) : suspend (BookVehicleResponse) -> Unit {
	override suspend fun invoke(result: BookVehicleResponse) {
		when (result) {
			is BookVehicleResponseSuccess -> {
				viewModel.isSubmitting.value = false
				viewModel.pendingRequest.value = result.rental
				viewModel.currentVehicle.value = result.vehicle
				viewModel.selectedZone.value = result.rental.id
				// Clears the value BookVehicleLambda passes as idempotencyKey, so the next
				// bookVehicle call sends null there unless it is set again.
				viewModel.returnZoneState.value = null
				viewModel.bookingJob?.cancel()
				viewModel.poller.invalidate()
				viewModel.bookingResponse.value = null
			}
			is BookVehicleResponseError -> {
				result.selectedPaymentMethod?.let {
					viewModel.errorMessage.value = it
				}
				when {

					// When actionOpenPaymentMethod is set, only the payment dialog is shown, and
					// the verification, wallet and message dialog branches below are skipped.
					result.actionOpenPaymentMethod -> {
						viewModel.analyticsTracker.show(
							dialogId = "RENTAL",
							message  = result.message,
						)
					}

					else -> {
					if (result.actionDocumentVerificationRequired == true) {
						viewModel.eventFlow.send(
							IdVerificationRequiredArgs(result.userVerificationId)
						)

					} else if (result.actionSaveCard || result.actionOpenWallet) {
						viewModel.navigator.navigate(
							createWalletRoute(
								args = WalletArgs(controlFlow = "RENTAL", afterSuccessPopUp = true)
							)
						)
					}
					// Runs after either navigation above, so a non-empty message also opens an
					// error dialog after it.
					if (!result.message.isNullOrEmpty()) {
						viewModel.navigator.navigate(
							apiErrorDestination(
								DialogArgs(
									message  = result.message,
									icon     = EmojiDialogIcon(emoji = "\u2757"),
								)
							)
						)
					}
				}
				}

				// These checks run for every error, whichever dialog branch was taken.
				if (result.error == "booking_active") {
					viewModel.bookingJob?.cancel()
				}
				if (result.action == "REFRESH") {
					viewModel.startBooking(scope = viewModel.viewModelScope)
				}
			
				result.rentalFleets?.let { viewModel.zoneRepository.updateDocuments(rentalFleets = it) }
			}

			else -> {}
		}
	}
}
