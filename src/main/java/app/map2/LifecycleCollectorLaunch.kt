/*
 * Starts camera-change collection for the map each time the lifecycle reaches STARTED, through a
 * MapCollectorLauncher that receives the view model and the three Compose states it updates.
 */
package app.map2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.GoogleMap as MapStateHolder
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectorLaunch(
    private val lifecycleOwner: Lifecycle,
    private val mapState: MapStateHolder,
    private val viewModel: SharingViewModel,
    private val stateFlow: MutableState<Boolean?>,
    private val cameraState: MutableState<Boolean?>,
    private val zoomState: MutableIntState
) {
     /**
      * The launcher is built once and reused on every restart; repeatOnLifecycle cancels the block
      * when the lifecycle drops below STARTED, reruns it on the next start, and suspends until the
      * lifecycle is destroyed.
      */
     suspend operator fun invoke(scope: CoroutineScope) {
        val collector = MapCollectorLauncher(
                    viewModel = viewModel,
                    mapState = mapState,
                    stateFlow = stateFlow,
                    cameraState = cameraState,
                    zoomState = zoomState
            )
        // repeatOnLifecycle(STARTED)
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collector(this) }
       }
}
