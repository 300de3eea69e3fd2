package tormevan.app.ui.screens.codescan

import com.squareup.moshi.JsonClass

/**
 * The scan screen's arguments: whether the scan was opened from a scan button, which the
 * scanned code's result carries back, and whether the scan screen's own controls are enabled;
 * both are required.
 */
@JsonClass(generateAdapter = true)
data class ScanCodeArgs(
    val isFromScanButton: Boolean,
    val enabled: Boolean
)
