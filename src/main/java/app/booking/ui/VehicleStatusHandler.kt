/*
 * Turns a vehicle status response into the next rental step. The first matching flag wins, in this
 * order: save card, payment method or wallet, ID verification, questionnaire, then starting the
 * ride. Results go either to viewModel.navigator as routes or to viewModel.eventFlow as args. If
 * the vehicle is unavailable, an error dialog shows the message instead.
 */
package app.booking.ui

import app.core.apiErrorDestination
import app.core.createWalletRoute as createDefaultWalletRoute
import app.core.createReactionTestRoute
import app.ui.payment.StartRideRouteKt.buildStartRideRoute
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.app.ui.screens.reactiontest.ReactionTestArgs
import tormevan.app.ui.screens.startride.StartRideArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.rent.Rental
import tormevan.rider.data.vehicle.VehicleStatusResponse

internal suspend fun handleVehicleStatus(
  response: VehicleStatusResponse,
  viewModel: BookingViewModel2,
  rental: Rental,
  paymentMethodId: String?
) {
  // A selected payment method from the response is written into errorMessage before any branch
  // runs.
  response.selectedPaymentMethod?.let {
    viewModel.errorMessage.value = it
  }

  val message = response.message

  if (response.actionSaveCard) {
    viewModel.analyticsTracker.show("RENTAL", message)
  } else if (response.actionOpenPaymentMethod || response.actionOpenWallet) {
    if (message != null && message.isNotEmpty()) {
      viewModel.navigator.navigate(
        apiErrorDestination(
          DialogArgs(
            title = message
          )
        )
      )
    }
    // The wallet opens in this branch whether or not the dialog was shown, since that dialog needs
    // a non-empty message.
    viewModel.navigator.navigate(
      createDefaultWalletRoute(
        WalletArgs(controlFlow = "RENTAL", afterSuccessPopUp = true)
      )
    )
  } else if (response.actionDocumentVerificationRequired == true) {
    viewModel.eventFlow.send(IdVerificationRequiredArgs(response.userVerificationId))
  } else if (response.preRideQuestionnaireFormId != null) {
    viewModel.eventFlow.send(QuestionnaireArgs(response.preRideQuestionnaireFormId))
  } else {
    val vehicle = response.vehicle
    // A null isAvailable counts as unavailable, as does a missing vehicle.
    if (response.isAvailable == true && vehicle != null) {
      val args = StartRideArgs(
        controlFlow = "RENTAL",
        vehicleId = vehicle.id,
        vehicleModelId = vehicle.modelId,
        title = vehicle.name,
        paymentMethodId = paymentMethodId,
        bookingId = rental.id
      )
      val reactionLevel = response.reactionTestRequired
      // A non-null reaction level sends the rider through the reaction test first, carrying the
      // start ride args along. Otherwise the ride screen opens directly.
      if (reactionLevel != null) {
        viewModel.navigator.navigate(
          createReactionTestRoute(
            ReactionTestArgs(testData = reactionLevel, startRideArgs = args)
          )
        )
      } else {
        viewModel.navigator.navigate(buildStartRideRoute(args))
      }
    } else {
      // A null message yields an empty dialog title.
      viewModel.navigator.navigate(
        apiErrorDestination(
          DialogArgs(title = message.orEmpty())
        )
      )
    }
  }
}
