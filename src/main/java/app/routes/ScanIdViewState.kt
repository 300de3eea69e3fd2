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
) : ViewState {
    companion object {
        /**
         * The copy that compiled callers make: bit i of [mask] keeps field i of [state] (0 image,
         * 1 currentStep, 2 documentUploadCount, 3 showDoneButton, 4 isFlashOn, 5 isCameraBack)
         * instead of the value given; the error message and the dialog are always kept.
         */
        @JvmStatic
        fun copy(
            state: ScanIdViewState,
            image: File?,
            currentStep: Int,
            documentUploadCount: Int,
            showDoneButton: Boolean,
            isFlashOn: Boolean,
            isCameraBack: Boolean,
            mask: Int,
        ): ScanIdViewState = state.copy(
            image = if (mask and 1 != 0) state.image else image,
            currentStep = if (mask and 2 != 0) state.currentStep else currentStep,
            documentUploadCount = if (mask and 4 != 0) state.documentUploadCount else documentUploadCount,
            showDoneButton = if (mask and 8 != 0) state.showDoneButton else showDoneButton,
            isFlashOn = if (mask and 16 != 0) state.isFlashOn else isFlashOn,
            isCameraBack = if (mask and 32 != 0) state.isCameraBack else isCameraBack,
        )
    }
}
