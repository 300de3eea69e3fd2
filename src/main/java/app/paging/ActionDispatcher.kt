package app.paging

import idverification.IdVerificationRequiredViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import scheduledride.ScheduledRideViewModel

/**
 * A bound reference to a no-argument method of a screen's view model, remembered by the screen and
 * passed on as its click handler. The kind says which method it is: 9 closes the scheduled rides
 * sheet, 18 and 19 dismiss the document-required alert (its dismiss and close buttons).
 */
class ActionDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            9 -> (receiver as ScheduledRideViewModel).onBack()
            // The alert's dismissal leaves its route (idVerificationRequiredRoute).
            18, 19 -> (receiver as IdVerificationRequiredViewModel).navigateToIdVerificationRequired()
            else -> throw IllegalStateException("No method for reference kind $kind")
        }
        return Unit
    }
}
