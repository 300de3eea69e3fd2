/*
 * Describes one payment option for display, with its resolvable text, icon sources and the click
 * action it runs.
 */
package payment

import com.stripe.android.core.strings.ResolvableString as PaymentResult
import com.stripe.android.core.strings.ResolvableString as PaymentResultValue

data class DisplayablePaymentMethod(
    val code: String,
    val displayName: PaymentResult,
    val iconResource: Int,
    val lightThemeIconUrl: String?,
    val darkThemeIconUrl: String?,
    val iconRequiresTinting: Boolean,
    val subtitle: PaymentResult?,
    val promoBadge: String?,
    val onClick: () -> Unit
) {
    /**
     * Short form for an option with only a local icon. Both icon URLs and the promo badge are
     * null, tinting is off, and the subtitle must be non-null, although the primary constructor
     * allows null.
     */
    constructor(
        code: String,
        displayName: PaymentResultValue,
        iconResource: Int,
        subtitle: PaymentResultValue,
        onClick: () -> Unit
    ) : this(
        code = code,
        displayName = displayName,
        iconResource = iconResource,
        lightThemeIconUrl = null,
        darkThemeIconUrl = null,
        iconRequiresTinting = false,
        subtitle = subtitle,
        promoBadge = null,
        onClick = onClick
    )
}
