package app.ui.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

// The taxi route's places and line on the map, as the compiled effects draw them
// (app.location2.TaxiMarkerLambda kinds 0 to 2, app.conversation.ui.MultiActionLambda kind 23):
// a pin in the accent colour with the place's sign over it in white, its tip on the place.

/** The pin (drawable 2131231390) tinted [pinColor] under [overlay] tinted [overlayColor]. */
private fun placeIcon(context: Context, overlay: Int, pinColor: Int, overlayColor: Int): BitmapDescriptor? {
    val layers = ArrayList<Drawable>()
    context.resources.getDrawable(2131231390, null)?.let { it.setTint(pinColor); layers.add(it) }
    context.resources.getDrawable(overlay, null)?.let { it.setTint(overlayColor); layers.add(it) }
    if (layers.isEmpty()) return null
    return BitmapDescriptorFactory.fromBitmap(LayerDrawable(layers.toTypedArray()).toBitmap())
}

/** A place's pin at [place] with [zIndex]; no marker for a null place. */
private fun addPlaceMarker(
    context: Context,
    map: GoogleMap,
    place: LatLng?,
    overlay: Int,
    zIndex: Float,
    pinColor: Int,
    overlayColor: Int,
): Marker? {
    if (place == null) return null
    return map.addMarker(
        MarkerOptions()
            .position(place)
            .anchor(0.5f, 1.0f)
            .icon(placeIcon(context, overlay, pinColor, overlayColor))
            .zIndex(zIndex)
    )
}

/** The pick-up's pin (the start sign, drawable 2131231393), drawn over the stops. */
fun addPickupMarker(context: Context, map: GoogleMap, place: LatLng?, pinColor: Int, overlayColor: Int): Marker? =
    addPlaceMarker(context, map, place, 2131231393, 100.0f, pinColor, overlayColor)

/** A stop's pin (the middle sign, drawable 2131231392), under the pick-up and destination. */
fun addDropoffMarker(context: Context, map: GoogleMap, place: LatLng?, pinColor: Int, overlayColor: Int): Marker? =
    addPlaceMarker(context, map, place, 2131231392, 99.0f, pinColor, overlayColor)

/** The destination's pin (the end sign, drawable 2131231391), drawn over the stops. */
fun addDestinationMarker(context: Context, map: GoogleMap, place: LatLng?, pinColor: Int, overlayColor: Int): Marker? =
    addPlaceMarker(context, map, place, 2131231391, 100.0f, pinColor, overlayColor)

/** The route through [points] as one dark grey line, 3dp wide on every screen density. */
fun addServiceMarkers(context: Context, points: List<LatLng>, map: GoogleMap): List<Polyline> {
    val options = PolylineOptions()
    options.color(Color.parseColor("#353535"))
    options.width(3.0f * context.resources.displayMetrics.density)
    for (point in points) {
        options.add(point)
    }
    return listOf(map.addPolyline(options))
}
