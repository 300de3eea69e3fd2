/*
 * Feeds every camera change of the map into a FarZoneHintCollector, passing stateFlow as its
 * far-zone hint, cameraState as its zoomed-out flag and zoomState as its counter.
 */
package app.map2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.GoogleMap as MapStateHolder
import app.ui.payment.cameraChanges
import kotlinx.coroutines.CoroutineScope

class MapCollectorLauncher(
    private val mapState: MapStateHolder,
    private val viewModel: SharingViewModel,
    private val stateFlow: MutableState<Boolean?>,
    private val cameraState: MutableState<Boolean?>,
    private val zoomState: MutableIntState

) {
      suspend operator fun invoke(
          scope: CoroutineScope
      ) {

          // collect suspends while the camera-change flow runs; cancelling the calling coroutine
          // ends it.
          cameraChanges(mapState).collect(
              FarZoneHintCollector(
                  viewModel = viewModel,
                  mapState = mapState,
                  farZoneHint = stateFlow,
                  zoomedOut = cameraState,
                  counter = zoomState
              )
          )
      }
}
