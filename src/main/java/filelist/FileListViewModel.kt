package filelist

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.coroutines.CoroutineUtils
import app.scooter.ride.VehicleRepository
import core.EventRouter
import java.io.File

/**
 * The list of photo files that a ride's screens collect (the end of ride and its pages): the
 * files taken so far, with the sharing repository and the request launcher that send them.
 */
class FileListViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val vehicleRepository: VehicleRepository,
    @JvmField val launcher: CoroutineUtils,
    @JvmField val eventRouter: EventRouter,
    @JvmField val analytics: Analytics,
) : ViewModel() {

    /** The files taken so far, in order. */
    @JvmField
    val files = mutableStateListOf<File>()
}
