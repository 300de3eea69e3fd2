/*
 * State for adding a promo code: the submit loading flag, redeemed dialog data and an optional
 * dialog.
 */
package promo

import app.ui.util.ViewState
import redeemed.PromoCodeRedeemedDialogData

internal data class AddPromoCodeViewState(
    val isSubmitButtonLoading: Boolean,
    val promoCodeRedeemedDialogData: PromoCodeRedeemedDialogData,
    val dialog: Any? = null,
) : ViewState
