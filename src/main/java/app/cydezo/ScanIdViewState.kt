package app.cydezo

import java.io.File

/**
 * Screen state; views derive new states via copy, never by mutation.
 */
data class ScanIdViewState(
    val image: File?,

    val currentStep: Int,

    val showDoneButton: Boolean,

    val doneButtonLoading: Boolean,

    val isFlashOn: Boolean,
    val generalErrorMessage: String = "",
    val dialog: Any? = null
) : app.ui.util.ViewState
