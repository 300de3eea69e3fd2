package promo

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a no-argument action of the promo screen's view model. Two references are
 * equal when they name the same function on the same receiver, so a screen that rebuilds one does
 * not recompose; calling it runs the action that [kind] selects.
 */
class PromoFunctionReference(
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
            // The submit button redeems the code that is on the screen.
            0 -> (boundReceiver as PromoCodeViewModel).onSubmitButtonClick()
            else -> throw IllegalArgumentException("Unknown promo action $kind")
        }
        return Unit
    }
}
