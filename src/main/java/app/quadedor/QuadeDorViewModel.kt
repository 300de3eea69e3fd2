package app.quadedor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.NavigationDispatcher
import app.navigation.getUi
import app.startup3.LocalizationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tormevan.app.ui.screens.quadedor.QuadeDorArgs
import java.io.File

class QuadeDorViewModel(
    private val navigator: LocalizationRepository,
    private val reportRepository: NavigationDispatcher,
    private val repository: NavigationController,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once from the "argumentPlaceholder" key when the view model is created.
     */
    val args: QuadeDorArgs = savedStateHandle.getUi("argumentPlaceholder")

    /** The navigator that the screen's result collectors read the photo route's results from and pop with. */
    @JvmField
    val navigationController: NavigationController = repository

    /**
     * Null means no photo has been taken yet. Only this class can write it; outside code gets a
     * read-only view.
     */
    private val photoFileState = MutableStateFlow<File?>(null)
    val photoFile = photoFileState.asStateFlow()

    /**
     * Starts false. Exposed read-only, so the screen can observe busy state without changing it.
     */
    private val busyState = MutableStateFlow(false)
    val busy = busyState.asStateFlow()

}
