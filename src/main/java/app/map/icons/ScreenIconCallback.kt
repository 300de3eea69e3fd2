package app.map.icons

import android.util.Size
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker

/**
 * Puts a loaded map icon on [marker], shows the marker and reports the icon's size to
 * [onSizeReceived]. [kind] tells which URL it was loaded from: 0 for a per-category icon, 1 for
 * the single icon.
 */
class ScreenIconCallback(
    private val marker: Marker,
    private val onSizeReceived: (Size) -> Unit,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(icon: Any?, size: Any?) {
        marker.setIcon(icon as BitmapDescriptor)
        marker.isVisible = true
        onSizeReceived(size as Size)
    }
}
