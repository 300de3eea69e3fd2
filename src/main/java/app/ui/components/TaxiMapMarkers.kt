package app.ui.components

import android.content.Context
import android.graphics.Color
import app.location2.MarkerDisposable
import app.location2.TaxiMarkerLambda
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import tormevan.rider.data.taxi.Place

// The taxi route's places on the map are drawn by the compiled effect app.location2.TaxiMarkerLambda
// (kinds 0 to 2 at a LatLng, kind 3 at a Place); its line as app.conversation.ui.MultiActionLambda
// kind 23 draws it.

/** The marker that [TaxiMarkerLambda] of [kind] adds at [place]; no marker for a null place. */
private fun addPlaceMarker(context: Context, map: GoogleMap, place: Any?, kind: Int, pinColor: Int, overlayColor: Int): Marker? {
    if (place == null) return null
    return (TaxiMarkerLambda(context, map, pinColor, overlayColor, place, kind).invoke(null) as MarkerDisposable).marker
}

/** The pick-up's pin (the start sign), drawn over the stops. */
fun addPickupMarker(context: Context, map: GoogleMap, place: LatLng?, pinColor: Int, overlayColor: Int): Marker? =
    addPlaceMarker(context, map, place, 0, pinColor, overlayColor)

/** The request screen's pick-up pin at a [Place], drawn over every other pin. */
fun GoogleMap.addPickupMarker(context: Context, place: Place, pinColor: Int, overlayColor: Int): Marker? =
    addPlaceMarker(context, this, place, 3, pinColor, overlayColor)

/** A stop's pin (the middle sign), under the pick-up and destination. */
fun addDropoffMarker(context: Context, map: GoogleMap, place: LatLng?, pinColor: Int, overlayColor: Int): Marker? =
    addPlaceMarker(context, map, place, 1, pinColor, overlayColor)

/** The destination's pin (the end sign), drawn over the stops. */
fun addDestinationMarker(context: Context, map: GoogleMap, place: LatLng?, pinColor: Int, overlayColor: Int): Marker? =
    addPlaceMarker(context, map, place, 2, pinColor, overlayColor)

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
