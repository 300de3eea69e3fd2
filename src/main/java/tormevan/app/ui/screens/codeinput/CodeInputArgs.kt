package tormevan.app.ui.screens.codeinput

import com.squareup.moshi.JsonClass

/**
 * The code input screen's route argument: whether the screen was opened from the scan screen's
 * button (as the scan screen's own argument says).
 */
@JsonClass(generateAdapter = true)
data class CodeInputArgs(
    val isFromScanButton: Boolean
)
