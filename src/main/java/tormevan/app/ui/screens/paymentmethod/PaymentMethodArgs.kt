package tormevan.app.ui.screens.paymentmethod

import com.squareup.moshi.JsonClass

/**
 * Navigation arguments of the payment method screen: the service whose methods are listed (userId,
 * such as SHARING or TAXI), the amount to pay after a method is added (filterType; with one, the
 * screen ends in the payment dialog instead of the card-added screen), whether the list is
 * fetched anew, whether the card-added screen returns here, and whether the screen was opened
 * from a corporate account or wallet entry point. Only userId is required.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodArgs(
    val userId: String,
    val filterType: Long? = null,
    val forceRefresh: Boolean = false,
    val returnToPaymentMethods: Boolean = false,
    val entryPoint: Boolean = false,
) {
    /**
     * The constructor that compiled callers use with a mask: each set bit (bit 1 for filterType to
     * bit 4 for entryPoint) takes that field's default instead of the value given.
     */
    constructor(userId: String, filterType: Long?, forceRefresh: Boolean, returnToPaymentMethods: Boolean, entryPoint: Boolean, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(
        userId,
        if (mask and 2 != 0) null else filterType,
        if (mask and 4 != 0) false else forceRefresh,
        if (mask and 8 != 0) false else returnToPaymentMethods,
        if (mask and 16 != 0) false else entryPoint,
    )

    /**
     * The screen is opened to choose the method for a ride or a payment (the ride and payment flows
     * pass forceRefresh true; the wallet, which manages the methods, passes false).
     */
    val isSelectMode: Boolean get() = forceRefresh

    /** Saved methods can be swiped away only where the screen manages them, not while choosing. */
    val isDeleteEnabled: Boolean get() = !forceRefresh
}
