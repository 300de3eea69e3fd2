package app.continuations

import app.navigation.PopBackStackUpTo
import app.navigation.routes.TaxiDriverInfoViewModel
import app.ui.errors.ScopedViewModel
import app.ui.language.LanguageViewModel
import email.EmailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a no-argument action of a screen's view model, remembered by the screen as
 * its callback. Two references are equal when they name the same function on the same receiver, so
 * a screen that rebuilds one does not recompose; calling it runs the action that [kind] selects.
 */
class RouteActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // The wrong-email alert's dismiss and its OK button.
            2, 3 -> (boundReceiver as EmailViewModel).onDismissRequest()
            // The payment error alert's dismiss and its OK button close the alert.
            8, 9 -> (boundReceiver as ScopedViewModel).actions
                .navigate(PopBackStackUpTo("paymentErrorRoute", true))
            // The taxi driver screen's back button closes the screen.
            24 -> (boundReceiver as TaxiDriverInfoViewModel).navigator
                .navigate(PopBackStackUpTo("taxiDriverInfoRoute/{argumentPlaceholder}", true))
            // The camera's actions: no usable camera, and the camera permission's refusal stored
            // for good or cleared.
            26 -> (boundReceiver as app.camera.PreRideViewModel).onNoCameraFound()
            27 -> (boundReceiver as app.camera.PreRideViewModel).setNeverAskAgainCameraPermission()
            28 -> (boundReceiver as app.camera.PreRideViewModel).resetNeverAskAgainCameraPermission()
            // The rate-ride screen's back button.
            29 -> (boundReceiver as LanguageViewModel).onBackButtonClick()
            else -> throw IllegalArgumentException("Unknown route action $kind")
        }
        return Unit
    }
}
