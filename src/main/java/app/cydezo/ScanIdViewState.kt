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
) : app.ui.util.ViewState {
    companion object {
        /**
         * [state]'s copy for the compiled callers that pass a mask: each set bit (bit 0 for image
         * to bit 6 for dialog) keeps that field's current value instead of the one given.
         */
        @JvmStatic
        fun copy(
            state: ScanIdViewState, image: File?, currentStep: Int, showDoneButton: Boolean,
            doneButtonLoading: Boolean, isFlashOn: Boolean, generalErrorMessage: String?, dialog: Any?,
            mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
        ): ScanIdViewState = ScanIdViewState(
            if (mask and 1 != 0) state.image else image,
            if (mask and 2 != 0) state.currentStep else currentStep,
            if (mask and 4 != 0) state.showDoneButton else showDoneButton,
            if (mask and 8 != 0) state.doneButtonLoading else doneButtonLoading,
            if (mask and 16 != 0) state.isFlashOn else isFlashOn,
            if (mask and 32 != 0) state.generalErrorMessage else generalErrorMessage.orEmpty(),
            if (mask and 64 != 0) state.dialog else dialog,
        )
    }
}
