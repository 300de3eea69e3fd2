package app.checkout

import app.ui.language.LanguageViewModel
import com.stripe.android.uicore.elements.PhoneNumberController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a one-argument action of a screen's view model, remembered by the screen as
 * its value-change callback. Two references are equal when they name the same function on the same
 * receiver, so a screen that rebuilds one does not recompose; calling it runs the action that
 * [kind] selects with the new value.
 */
class PaymentActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The rate-ride screen's stars and comment field.
            13 -> (boundReceiver as LanguageViewModel).onRatingValueChange((value as Number).toInt())
            14 -> (boundReceiver as LanguageViewModel).onCommentValueChange(value as String)
            // The phone number field's typed value.
            26, 27 -> (boundReceiver as PhoneNumberController).onValueChange(value as String)
            else -> throw IllegalArgumentException("Unknown value action $kind")
        }
        return Unit
    }
}
