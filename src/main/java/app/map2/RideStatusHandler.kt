package app.map2

import app.core.apiErrorDestination
import app.core.navigateToRoute
import app.core.routeWithArgs
import app.core.singleTopNavOptions
import app.navigation.NavigateTo
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.vehicle.VehicleStatusResponse

/**
 * The step of a vehicle status response that asks the rider for something before the ride
 * (VehicleStatusHandler2): a card, the wallet or a payment method opens the sharing wallet, with
 * the response's message in the error dialog first when it has one; a required document
 * verification opens its dialog; a pre-ride questionnaire opens the questionnaire. The flags are
 * checked in this order and only the first that is set acts.
 */
class RideStatusHandler(
    private val viewModel: SharingViewModel,
) {
    suspend fun invoke(response: VehicleStatusResponse) {
        val navigator = viewModel.navigator
        val message = response.message
        val questionnaireId = response.preRideQuestionnaireFormId
        if (response.actionSaveCard || response.actionOpenPaymentMethod || response.actionOpenWallet) {
            if (!message.isNullOrEmpty()) {
                navigator.navigate(apiErrorDestination(DialogArgs(title = message)))
            }
            navigator.navigate(NavigateTo(routeWithArgs("walletRoute/{argumentPlaceholder}", WalletArgs("SHARING")), null, null))
        } else if (response.actionDocumentVerificationRequired == true) {
            navigator.navigate(
                navigateToRoute(
                    "idVerificationRequiredRoute/{argumentPlaceholder}",
                    IdVerificationRequiredArgs(response.userVerificationId),
                    singleTopNavOptions(),
                )
            )
        } else if (questionnaireId != null) {
            navigator.navigate(
                navigateToRoute("questionnaireRoute/{argumentPlaceholder}", QuestionnaireArgs(questionnaireId), singleTopNavOptions())
            )
        }
    }
}
