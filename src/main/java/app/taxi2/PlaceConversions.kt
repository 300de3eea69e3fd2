package app.taxi2

import com.google.android.gms.maps.model.LatLng
import tormevan.rider.data.taxi.Place

/** The place's position as the map's coordinates. */
fun Place.toLatLng(): LatLng = LatLng(latitude, longitude)
