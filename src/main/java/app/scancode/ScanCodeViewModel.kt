package app.scancode

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.navigateToRoute
import app.core.singleTopNavOptions
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.ui.util.ScopedViewModel
import app.startup3.LocalizationRepository
import link.confirm.MultiTypeHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.codeinput.CodeInputArgs
import tormevan.app.ui.screens.codescan.ScanCodeArgs
import com.squareup.moshi.Moshi
import java.net.URLDecoder

class ScanCodeViewModel(
    savedStateHandle: SavedStateHandle,
    val scope: LocalizationRepository
) : ScopedViewModel() {

    /**
     * The argument arrives URL-encoded JSON under "argumentPlaceholder"; a missing key throws
     * during construction, so the screen cannot open without it.
     */
    val args: ScanCodeArgs = Moshi.Builder().build()
        .adapter(ScanCodeArgs::class.java)
        .fromJson(URLDecoder.decode(
            savedStateHandle.get<String>("argumentPlaceholder")
                ?: throw Throwable("argumentPlaceholder not set"),
            "utf-8"
        )) as ScanCodeArgs

    /**
     * Exposes the private state holder; state is declared below, so config must stay a getter
     * rather than an initialised property.
     */
    override val config: MultiTypeHolder<*>
        get() = state

    /**
     * True while the scan screen is the current destination; the navigation state collector
     * keeps it up to date.
     */
    val isScanCodeRouteActive = MutableStateFlow(false)

    val loadingFlow = MutableStateFlow(value = false)
    val loadingState = loadingFlow.asStateFlow()
    /**
     * The holder lives in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    private val state = MultiTypeHolder(
        scope = viewModelScope,
        initialState = ScanCodeViewState(
            title = "",
            isFlashOn = false
        ))

    /** The screen's state: its title and whether the flash is on. */
    @Suppress("UNCHECKED_CAST")
    fun viewState(): StateFlow<ScanCodeViewState> = state.context as StateFlow<ScanCodeViewState>

    /** Leaves the scan screen without a code. */
    fun onBackButtonClick() {
        navigationController.navigate(PopBackStackUpTo(SCAN_CODE_ROUTE, true))
    }

    /** Turns the flash on when it is off, and off when it is on. */
    fun onFlashButtonClick() {
        viewModelScope.launch {
            state.update { it.copy(isFlashOn = !it.isFlashOn) }
        }
    }

    /**
     * Opens the code input sheet over the scan screen, to type the code in; the typed code comes
     * back to the scan screen's caller as a scanned one does.
     */
    fun onKeyboardButtonClick() {
        navigationController.navigate(
            navigateToRoute(
                "codeInputRoute/{argumentPlaceholder}",
                CodeInputArgs(args.isFromScanButton),
                singleTopNavOptions(),
            )
        )
    }

    /**
     * A code read by the camera: the scan screen closes and hands the code, its kind ("qr" or
     * "aztec") and whether the scan was opened from a scan button back to its caller.
     */
    fun onQrCodeDetected(code: String, type: String) {
        navigationController.navigate(
            PopBackStackUpTo(
                SCAN_CODE_ROUTE,
                true,
                NavigationResultItem(
                    "ScanCodeNavigationResult",
                    null,
                    ScanCodeResult(code, type, args.isFromScanButton),
                ),
            )
        )
    }

    /**
     * Keeps [isScanCodeRouteActive] up to date while [lifecycle] is at least started: true while
     * the scan screen is the navigation's current destination (not, for one, while the code input
     * sheet is over it).
     */
    suspend fun onLifecycleEvent(lifecycle: Lifecycle) {
        RepeatOnStartedCollector(lifecycle, this).collect()
    }

    private companion object {
        const val SCAN_CODE_ROUTE = "scanCodeRoute/{argumentPlaceholder}"
    }
}
