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
) : Serializable
