package app.map.icons

import android.content.Context
import android.util.Size
import coil3.Image
import coil3.asDrawable
import coil3.target.Target
import graphics.DrawableConverter

/**
 * The target of a map icon's image request (app.core2.CompositionSetup, kind 4): the loaded image
 * goes to [callback] as a marker icon with the image's pixel size.
 */
class IconLoadTarget(
    private val context: Context,
    private val callback: (Any?, Any?) -> Any?,
) : Target {
    override fun onSuccess(result: Image) {
        val drawable = result.asDrawable(context.resources)
        callback(DrawableConverter.toMarkerIcon(drawable), Size(result.width, result.height))
    }
}
