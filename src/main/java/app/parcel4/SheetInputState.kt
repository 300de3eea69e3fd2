package app.parcel4

import androidx.annotation.DrawableRes

/**
 * One entry of the wallet's list of payment methods, as the list's rows draw it: a card with its
 * last four digits, a provider shown with its icon, or a plain text entry. [isChosen] marks the
 * method that is in use.
 */
sealed class SheetInputState {
    abstract val isChosen: Boolean

    /** A payment card: its title (null for the generic card label) and the digits shown. */
    data class Card(
        val title: String?,
        val cardNumber: String,
        override val isChosen: Boolean,
    ) : SheetInputState()

    /** A provider method drawn with the provider's icon; [isExpiring] adds the expiry marker. */
    data class Icon(
        val text: String,
        val info: ProviderInfo,
        val isExpiring: Boolean,
        override val isChosen: Boolean,
    ) : SheetInputState()

    /** A method with no icon of its own; the row shows the generic provider icon. */
    data class Text(
        val text: String,
        override val isChosen: Boolean,
    ) : SheetInputState()

    /** The icon and the spoken label of a payment provider. */
    data class ProviderInfo(
        @DrawableRes val iconRes: Int,
        val label: String,
    )
}
