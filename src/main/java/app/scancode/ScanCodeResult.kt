/*
 * Carries a scanned code, its kind, and whether a scan button opened the scan.
 */
package app.scancode

import java.io.Serializable

data class ScanCodeResult(
    val code: String,
    val type: String,
    val isFromScanButton: Boolean
) : Serializable
