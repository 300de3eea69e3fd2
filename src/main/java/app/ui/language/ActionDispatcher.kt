package app.ui.language

import kotlin.jvm.internal.FunctionReferenceImpl
import app.velnolia.VelnoLiaViewModel
import promo.PromoCodeViewModel
import rentalcancel.CancelBookingViewModel
import review.ReviewViewModel

/**
 * A bound reference to a no-argument method of a screen's view model (`viewModel::onDismissRequest`),
 * remembered by the screen and passed on as its click handler. The kind says which method it is;
 * invoking it calls that method on the bound view model.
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
            0 -> (receiver as LanguageViewModel).onInviteFriendsClick()
            1 -> (receiver as LanguageViewModel).onSubmitButtonClick()
            4 -> (receiver as ReviewViewModel).onDismissRequest()
            5 -> (receiver as ReviewViewModel).onPositiveButtonClick()
            6 -> (receiver as ReviewViewModel).onDismissRequest()
            7 -> (receiver as ReviewViewModel).onRequestReviewInfoError()
            18 -> (receiver as VelnoLiaViewModel).onDismissRequest()
            19 -> (receiver as PromoCodeViewModel).onBackButtonClick()
            20 -> (receiver as PromoCodeViewModel).onScanButtonClick()
            21 -> (receiver as CancelBookingViewModel).onPositiveButtonClick()
            22 -> (receiver as CancelBookingViewModel).onDismissRequest()
            23 -> (receiver as CancelBookingViewModel).onDismissRequest()
            else -> throw IllegalStateException("No method for reference kind $kind")
        }
        return Unit
    }
}
