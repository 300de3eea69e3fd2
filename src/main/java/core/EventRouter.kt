package core

import api.ApiException
import app.auth.AuthRepository
import app.core.apiErrorRouteDestination
import app.core.createGeneralErrorRoute
import app.coroutines.RequestErrorHandler
import app.errors.TimeoutError
import app.errors.UnauthorizedError
import app.navigation.NavigateTo
import app.navigation.NavigationController
import androidx.navigation.NavOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.ConnectException
import java.net.SocketException
import javax.net.ssl.SSLException
import retrofit2.HttpException
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.VehicleStatusResponse

/**
 * Handles what a server call reports beside its data: a rejected session ends it, through the
 * session's repository, which logs out and sends the rider to the start; other errors open the
 * no-internet, API error or general error dialog. It is the error handler that the view models'
 * request launcher falls back on.
 */
class EventRouter(
    val sessionSource: AuthRepository,
    val navigator: NavigationController
) : RequestErrorHandler {
    override suspend fun handleError(e: Throwable) {
        handleNetworkError(e)
    }

    suspend fun onUnauthorized() {
        sessionSource.logoutAndNotify()
    }

    suspend fun handleNetworkError(e: Throwable) {
        if (e is UnauthorizedError) {
            onUnauthorized()
            return
        }
        if (e is TimeoutError) {
            navigator.navigate(
                NavigateTo("noInternetRoute", NavOptions.Builder().setLaunchSingleTop(true).build(), null)
            )
            return
        }
        if (e is ApiException) {
            val displayMessage = e.displayMessage
            val responseMessage = e.errorResponse.message
            // The generic dialog appears only when neither the display message nor the response
            // message has text; otherwise the API error dialog shows them.
            if (displayMessage.isNullOrEmpty() && responseMessage.isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance().recordException(e)
                navigator.navigate(createGeneralErrorRoute())
                return
            }
            navigator.navigate(apiErrorDialog(DialogArgs(title = responseMessage, message = displayMessage)))
            return
        }
        if (e is ConnectException || e is SocketException || e is SSLException) {
            navigator.navigate(createGeneralErrorRoute())
            return
        }
        // An HTTP error shows the general dialog without a report; anything else is reported too.
        if (e !is HttpException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        navigator.navigate(createGeneralErrorRoute())
    }

    /**
     * Routes a vehicle status response to the step that answers it: a response that asks the rider
     * for something first (a card, the wallet or a payment method, the document verification or the
     * pre-ride questionnaire) to [onAction]; an available vehicle to [onVehicle]; any other (an
     * unavailable or missing vehicle) opens the API error dialog with its message (an empty title
     * without one) and goes to [onStatus].
     */
    suspend fun dispatchStatus(
        response: VehicleStatusResponse,
        onAction: suspend (VehicleStatusResponse) -> Unit,
        onVehicle: suspend (SharingVehicle) -> Unit,
        onStatus: suspend (VehicleStatusResponse) -> Unit,
    ) {
        val vehicle = response.vehicle
        if (response.actionSaveCard || response.actionOpenPaymentMethod || response.actionOpenWallet ||
            response.actionDocumentVerificationRequired == true || response.preRideQuestionnaireFormId != null
        ) {
            onAction(response)
        } else if (response.isAvailable == true && vehicle != null) {
            onVehicle(vehicle)
        } else {
            navigator.navigate(apiErrorDialog(DialogArgs(title = response.message.orEmpty())))
            onStatus(response)
        }
    }

    /**
     * The API error dialog's request with its default options (one copy on top, nothing popped).
     */
    private fun apiErrorDialog(args: DialogArgs): NavigateTo = apiErrorRouteDestination(args)
}
