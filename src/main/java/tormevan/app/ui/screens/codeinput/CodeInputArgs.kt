package tormevan.app.ui.screens.codeinput

import com.squareup.moshi.JsonClass

/**
 * The code input screen's arguments: whether it was opened from a scan button, which the typed
 * code's result carries back; required.
 */
@JsonClass(generateAdapter = true)
data class CodeInputArgs(
    val isFromScanButton: Boolean
)
