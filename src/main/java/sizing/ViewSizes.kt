/*
 * Works out a view's usable width and height for image sizing. Each side is taken from its layout
 * param or, failing that, from its laid-out size, less padding; WRAP_CONTENT gives an undefined
 * side.
 */
package sizing

import android.view.ViewGroup
import app.imagesize.Dimensions
import app.imagesize.ItemSize
import app.imagesize.Pixels
import app.imagesize.SizePair
import app.imagesize.ViewSizeResolver

/**
 * The view's current size less its padding, or null while either side is not laid out yet.
 */
fun ViewSizeResolver.tryGetSize(): SizePair? {
    // Missing layout params count as -1, which falls through to the laid-out size.
    val width = dimension(view.layoutParams?.width ?: -1, view.width, view.paddingLeft + view.paddingRight) ?: return null
    val height = dimension(view.layoutParams?.height ?: -1, view.height, view.paddingTop + view.paddingBottom) ?: return null
    return SizePair(width, height)
}

private fun dimension(paramSize: Int, viewSize: Int, paddingSize: Int): ItemSize? {
    if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
        return Dimensions.UNDEFINED
    }
    // Param 200 with padding 16 + 16 gives 168 pixels; -1 gives a negative value.
    val insetParamSize = paramSize - paddingSize
    if (insetParamSize > 0) {
        return Pixels(insetParamSize)
    }
    val insetViewSize = viewSize - paddingSize
    if (insetViewSize > 0) {
        return Pixels(insetViewSize)
    }
    // The view is not laid out yet, for example width 0.
    return null
}

