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
    /** The front camera is the one in use. */
    val isFrontCamera: Boolean
        get() = !isCameraBack

    companion object {
        /**
         * The copy that the settings reducer calls: a set bit in [mask] keeps the field at that
         * position (bit 0 image ... bit 7 dialog), a clear bit takes the argument given for it. The
         * callers give no argument for generalErrorMessage or dialog: a clear bit sets them to "" and
         * null.
         */
        @JvmStatic
        fun `copy$default`(
            state: ScanIdViewState,
            image: File?,
            currentStep: Int,
            documentUploadCount: Int,
            showDoneButton: Boolean,
            isFlashOn: Boolean,
            isCameraBack: Boolean,
            mask: Int,
        ): ScanIdViewState = ScanIdViewState(
            if (mask and 1 != 0) state.image else image,
            if (mask and 2 != 0) state.currentStep else currentStep,
            if (mask and 4 != 0) state.documentUploadCount else documentUploadCount,
            if (mask and 8 != 0) state.showDoneButton else showDoneButton,
            if (mask and 16 != 0) state.isFlashOn else isFlashOn,
            if (mask and 32 != 0) state.isCameraBack else isCameraBack,
            if (mask and 64 != 0) state.generalErrorMessage else "",
            if (mask and 128 != 0) state.dialog else null,
        )

        /** The same masked copy under the name that the scan screen's compiled callers use. */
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
        ): ScanIdViewState = `copy$default`(state, image, currentStep, documentUploadCount, showDoneButton, isFlashOn, isCameraBack, mask)
    }
}
