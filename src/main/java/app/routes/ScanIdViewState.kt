package app.routes

import app.ui.util.ViewState
import java.io.File

/**
 * Error message defaults to empty and dialog to null when neither is shown.
 */
data class ScanIdViewState(
    val image: File?,
    val currentStep: Int,
    val documentUploadCount: Int,
    val showDoneButton: Boolean,
    val isFlashOn: Boolean,
    val isCameraBack: Boolean,
    val generalErrorMessage: String = "",
    val dialog: Any? = null
) : ViewState
