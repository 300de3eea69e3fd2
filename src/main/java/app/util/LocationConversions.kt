package app.util

import android.location.Location
import app.ui.payment.LocationMapper
import com.google.android.gms.maps.model.LatLng

/** This device location as the map's coordinates. */
fun Location.toLatLng(): LatLng = LocationMapper.toLatLng(this)
