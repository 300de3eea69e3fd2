package tormevan.core.data

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The picture at the top of a dialog: an image from a link, an emoji, or an image of the app's
 * resources. Sizes left null take the dialog's own.
 */
@JsonClass(generateAdapter = true)
sealed class DialogIcon : Serializable {
    /** An image loaded from a link. */
    data class UrlDialogIcon(
        val url: String,
        val width: Int? = null,
        val height: Int? = null,
    ) : DialogIcon()

    /** An emoji drawn as text, in the given size in sp when there is one. */
    data class EmojiDialogIcon(
        val size: Int? = null,
        val emoji: String,
    ) : DialogIcon() {
        /**
         * The constructor that compiled callers use with a mask: bit 0 takes no size. The int
         * between emoji and mask (0, masked by bit 2 in every call) is a value this icon doesn't
         * hold.
         */
        constructor(
            size: Int?, emoji: String, @Suppress("UNUSED_PARAMETER") unused: Int, mask: Int,
            @Suppress("UNUSED_PARAMETER") marker: Any?,
        ) : this(if (mask and 1 != 0) null else size, emoji)
    }

    /** An image of the app's resources. */
    data class ResDialogIcon(
        val resId: Int,
        val width: Int? = null,
        val height: Int? = null,
    ) : DialogIcon()
}
