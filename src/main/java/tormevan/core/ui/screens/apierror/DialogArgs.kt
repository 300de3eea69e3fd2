package tormevan.core.ui.screens.apierror

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import tormevan.core.data.DialogIcon

/**
 * What the error dialog shows: its title, message and button texts, each as text or as the key of
 * a translation, its icon (a warning sign when none is given and the default icon is shown), and
 * whether it can be dismissed. errorCode goes back with the result when the dialog closes; route is
 * the destination that the dialog closes down to.
 */
@JsonClass(generateAdapter = true)
data class DialogArgs(
    @Json(name = "message") val message: String? = null,
    @Json(name = "messageKey") val messageKey: String? = null,
    @Json(name = "icon") val icon: DialogIcon? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "titleKey") val titleKey: String? = null,
    @Json(name = "buttonText") val buttonText: String? = null,
    @Json(name = "buttonTextKey") val buttonTextKey: String? = null,
    @Json(name = "errorCode") val errorCode: String? = null,
    @Json(name = "showDefaultIcon") val showDefaultIcon: Boolean = true,
    @Json(name = "secondaryButtonKey") val secondaryButtonKey: String? = null,
    @Json(name = "cancelable") val cancelable: Boolean = true,
    @Json(name = "route") val route: String? = null,
) : Serializable {
    /**
     * The constructor that compiled callers use with a mask: each set bit (bit 0 for message to
     * bit 11 for route) takes that field's default instead of the value given.
     */
    constructor(
        message: String?, messageKey: String?, icon: DialogIcon?, title: String?, titleKey: String?,
        buttonText: String?, buttonTextKey: String?, errorCode: String?, showDefaultIcon: Boolean,
        secondaryButtonKey: String?, cancelable: Boolean, route: String?,
        mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        if (mask and 1 != 0) null else message,
        if (mask and 2 != 0) null else messageKey,
        if (mask and 4 != 0) null else icon,
        if (mask and 8 != 0) null else title,
        if (mask and 16 != 0) null else titleKey,
        if (mask and 32 != 0) null else buttonText,
        if (mask and 64 != 0) null else buttonTextKey,
        if (mask and 128 != 0) null else errorCode,
        if (mask and 256 != 0) true else showDefaultIcon,
        if (mask and 512 != 0) null else secondaryButtonKey,
        if (mask and 1024 != 0) true else cancelable,
        if (mask and 2048 != 0) null else route,
    )
}
