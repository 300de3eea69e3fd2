package app.scancode

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.util.ScopedViewModel
import app.startup3.LocalizationRepository
import link.confirm.MultiTypeHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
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
}
