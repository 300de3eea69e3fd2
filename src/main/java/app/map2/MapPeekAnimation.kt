/*
 * Sets the map's padding, waits briefly, then calls onComplete only if the camera zoom equals a
 * fixed target.
 */
package app.map2

import android.content.Context
import app.ui.state.IntStateHolder
import app.render.MapScope
import kotlinx.coroutines.delay
import ui.layout.DimensionUtil

internal suspend fun mapPeekAnimation(map: MapScope?, context: Context, topPadding: Int, onComplete: () -> Unit, startSource: IntStateHolder, endSource: IntStateHolder) {
    // With no map, nothing is padded and onComplete is not called.
    if (map == null) return
    
    val startDp = startSource.intValue()
    // The top padding is the sum of both values, so a start of 40 and an end of 100 give 140.
    val endDp = startDp + endSource.intValue()
    
    val horizontalPadding = DimensionUtil.dpToPx(8f, context).toInt()
    
    map.setPadding(
        left = horizontalPadding, 
        top = endDp, 
        right = horizontalPadding, 
        bottom = topPadding
    )
    
    val targetZoom = 14.999987f

    // Gives the camera 200 ms before its zoom is read.
    delay(200L)
    
    val zoom = map.cameraPosition().zoom
    // Exact float equality, so any other zoom, however close, skips onComplete.
    val reachedTarget = zoom == targetZoom
    if (reachedTarget) {
        onComplete()
    }
}
