package tormevan.app.ui.screens.codescan

import com.squareup.moshi.JsonClass

/**
 * Navigation arguments of the code scanner: whether it opens with the keyboard entry shown, and
 * whether its flash button is enabled.
 */
@JsonClass(generateAdapter = true)
data class ScanCodeArgs(
    val keyboardOpen: Boolean,
    val enabled: Boolean,
)
