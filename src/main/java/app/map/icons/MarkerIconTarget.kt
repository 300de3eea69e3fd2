package app.map.icons

import android.content.Context
import android.util.Size
import coil3.Image
import coil3.target.Target
import coil3.asDrawable

/**
 * The image target of [MapIconLoader.loadIcon] (app.core2.CompositionSetup kind 4): a loaded map
 * pin is handed to [callback] as the marker icon and its size in pixels. A failed load calls
 * nothing.
 */
class MarkerIconTarget(
    private val context: Context,
    private val callback: (Any?, Any?) -> Any?,
) : Target {
    override fun onSuccess(result: Image) {
        val drawable = result.asDrawable(context.resources)
        callback(MarkerIcons.toMarkerIcon(drawable), Size(drawable.intrinsicWidth, drawable.intrinsicHeight))
    }
}
