package core

import androidx.navigation.NavOptions
import app.auth.AuthRepository
import app.core.ApiException
import app.core.NoInternetError
import app.core.UnauthorizedError
import app.core.apiErrorRouteDestination
import app.core.createGeneralErrorRoute
import app.coroutine.RetryStatusCodes
import app.navigation.NavigateTo
import app.navigation.NavigationController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.ConnectException
import java.net.SocketException
import javax.net.ssl.SSLException
import retrofit2.HttpException
import tormevan.core.ui.screens.apierror.DialogArgs

/**
 * The error handler of the server calls, which the DI gives to every repository: an expired
 * session logs the rider out, a missing connection opens the no-internet screen, an error answer
 * of the server its dialog, and anything else the general error dialog. [kind] is the variant
 * that the DI asks for (20 for the repositories' handler).
 */
class EventRouter private constructor(
    @JvmField val kind: Int,
    private val sessionExpired: suspend () -> Unit,
    @JvmField val navigator: NavigationController,
) {

    /** The repositories' handler: an expired session logs the rider out through [authRepository]. */
    constructor(kind: Int, authRepository: AuthRepository, navigator: NavigationController) :
        this(kind, suspend { authRepository.logoutAndNotify() }, navigator)

    /** A view model's handler: an expired session is passed on to the repositories' [handler]. */
    constructor(kind: Int, handler: EventRouter, navigator: NavigationController) :
        this(kind, suspend { handler.onUnauthorized() }, navigator)

    /** The session is no longer valid: the rider is logged out and the logout is announced. */
    suspend fun onUnauthorized() {
        sessionExpired()
    }

    /**
     * Errors are matched in this order: unauthorized, no internet, an API error, connection-level
     * network errors, then everything else. The unexpected ones are reported before the general
     * error dialog is shown.
     */
    suspend fun handleError(e: Throwable) {
        if (e is UnauthorizedError) {
            onUnauthorized()
            return
        }
        if (e is NoInternetError) {
            navigator.navigate(
                NavigateTo(
                    "noInternetRoute",
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setRestoreState(false)
                        .setPopUpTo(-1, false, false)
                        .build(),
                    null
                )
            )
            return
        }
        if (e is ApiException) {
            val displayMessage = e.displayMessage
            val responseMessage = e.errorResponse.message
            // The general dialog appears only when neither text is there to show.
            if (displayMessage.isNullOrEmpty() && responseMessage.isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance().recordException(e)
                navigator.navigate(createGeneralErrorRoute())
                return
            }
            navigator.navigate(
                apiErrorRouteDestination(DialogArgs(title = responseMessage, message = displayMessage))
            )
            return
        }
        if (e is ConnectException || e is SocketException || e is SSLException) {
            navigator.navigate(createGeneralErrorRoute())
            return
        }
        if (e !is HttpException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            navigator.navigate(createGeneralErrorRoute())
            return
        }
        // An HTTP error always shows the general dialog; it is reported unless its status is one
        // that a retry may cure.
        navigator.navigate(createGeneralErrorRoute())
        if (!RetryStatusCodes.retryableStatusCodes.contains(e.code())) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
