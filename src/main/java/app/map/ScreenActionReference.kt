package app.map

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a no-argument screen action, such as a view model's dismiss handler.
 * Two references are equal when they name the same function on the same receiver, so a screen
 * that rebuilds one does not recompose; calling it runs the action that [kind] selects in
 * [ReceiverActionLambda].
 */
class ScreenActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        ReceiverActionLambda(kind, boundReceiver).invoke()
        return Unit
    }
}
