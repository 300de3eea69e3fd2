package mapmarkers

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import tormevan.rider.data.taxi.BraveVan

/**
 * Adds the taxi driver's car to the ride screen's map: a marker at the driver's position, its
 * icon's bottom centre on that point, drawn at z-index 101 above the route's pins and tagged
 * "taxi". The ride screen moves it with the driver and removes it when it leaves. It is the body
 * of the ride screen's compiled marker effect (app.screen.UiActionLambda case 13), which also
 * loads the car's icon from a map icon URL of the ride's vehicle; the ride as the server sends it
 * (BraveVan, its driver) holds no such URL, so the marker keeps the map's default icon.
 * A ride that has no driver yet gets no marker.
 */
fun addDriverMarker(map: GoogleMap, context: Context, ride: BraveVan): Marker? {
    val location = ride.driver?.location ?: return null
    val marker = map.addMarker(
        MarkerOptions()
            .position(LatLng(location.latitude, location.longitude))
            .anchor(0.5f, 1f)
            .zIndex(101f)
            .draggable(false),
    )
    marker?.tag = "taxi"
    return marker
}
