/*
 * Keeps the text typed on the code input screen and hands it back to the scan screen. Edits go
 * through onCodeChange into a Compose state saved in the SavedStateHandle, so the text survives
 * process recreation, and snapshotFlow republishes it as uiState. Submitting wraps the current
 * code in a ScanCodeResult and pops to the scan route with it as a result.
 */
package app.codeinput

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.navigation.NavigationController
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.navigation.getUi
import app.scancode.ScanCodeResult
import app.startup3.LocalizationRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import tormevan.app.ui.screens.codeinput.CodeInputArgs

@OptIn(SavedStateHandleSaveableApi::class)
class CodeInputViewModel(
    private val repository: NavigationController,
    savedStateHandle: SavedStateHandle,
    val localization: LocalizationRepository
) : ViewModel() {

    val args = savedStateHandle.getUi<CodeInputArgs>("argumentPlaceholder")

    // Saved under the property name in the SavedStateHandle.
    private var _code by savedStateHandle.saveable { mutableStateOf("") }

    /**
     * After the last subscriber leaves, collection goes on for 5000 ms, so a short configuration
     * change does not restart it; before the first emission, readers see an empty string.
     */
    val uiState: StateFlow<String> = snapshotFlow { _code }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    fun onCodeChange(code: String) {
        // The write is applied when the snapshot block ends, so snapshotFlow observers see it even
        // when the call comes from outside composition.
        Snapshot.withMutableSnapshot { _code = code }
    }

    fun onCloseButtonClick() {
        repository.navigate(PopBackStackUpTo("codeInputRoute/{argumentPlaceholder}", true))
    }

    /**
     * Goes back to the scan screen with the typed code as its result; a typed code has no type.
     */
    fun onSubmitCode() {
        // _code is read at submit time, so the result holds the last value passed to onCodeChange.
        val result = ScanCodeResult(_code, "", args.isFromScanButton)
        repository.navigate(
            PopBackStackUpTo(
                "scanCodeRoute/{argumentPlaceholder}",
                true,
                NavigationResultItem("ScanCodeNavigationResult", null, result),
            )
        )
    }

    companion object
}
