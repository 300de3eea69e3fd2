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
    ) : DialogIcon()

    /** An image of the app's resources. */
    data class ResDialogIcon(
        val resId: Int,
        val width: Int? = null,
        val height: Int? = null,
    ) : DialogIcon()
}
