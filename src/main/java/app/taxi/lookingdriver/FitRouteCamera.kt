package app.taxi.lookingdriver

import android.content.Context
import androidx.compose.runtime.State
import app.ui.components.fitCameraToRoute
import com.google.android.gms.maps.GoogleMap

/**
 * The looking-for-a-driver screen's camera fit (app.questionnaire.ScreenEffectTask kind 16): frames
 * the ride's waypoints and the rider's location on the map that [state] holds.
 */
class FitRouteCamera(
    val target: LookingDriverViewModel,
    val action: Context,
    val state: State<GoogleMap?>,
) : () -> Unit {

    override fun invoke() {
        val mapScope = state.value
        // Fitting is skipped until the map scope has been set.
        if (mapScope != null) {
            fitCameraToRoute(mapScope, target, action)
        }
    }
}
