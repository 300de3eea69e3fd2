package tormevan.app.ui.screens.codescan

import com.squareup.moshi.JsonClass

/**
 * The scan screen's arguments: enabled (the scan overlay's title key and Aztec codes besides QR
 * codes; while it is false the overlay shows the keyboard control that opens codeInputRoute), and
 * whether the scan was opened from a scan button, which the scanned code's result carries back;
 * both are required.
 */
@JsonClass(generateAdapter = true)
data class ScanCodeArgs(
    val enabled: Boolean,
    val isFromScanButton: Boolean
)
