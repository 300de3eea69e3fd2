/*
 * Holds the scan screen's title and flash flag; dialog defaults to null.
 */
package app.scancode

import app.ui.util.ViewState

data class ScanCodeViewState(
    val title: String,
    val isFlashOn: Boolean,
    val dialog: Any? = null,
) : ViewState
