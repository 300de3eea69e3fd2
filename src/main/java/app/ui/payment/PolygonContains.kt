package app.ui.payment

import com.google.android.gms.maps.model.LatLng

/**
 * Whether [point] lies inside the polygon whose vertices are [polygon], in order, without the
 * closing vertex. A ray cast along the latitude of the point counts the edges it crosses; an odd
 * count is inside. Latitude and longitude are taken as plane coordinates, which holds for zones
 * of city size away from the 180th meridian.
 */
fun isPointInPolygon(polygon: List<LatLng>, point: LatLng): Boolean {
    var inside = false
    var j = polygon.size - 1
    for (i in polygon.indices) {
        val a = polygon[i]
        val b = polygon[j]
        if ((a.latitude > point.latitude) != (b.latitude > point.latitude)) {
            val crossLongitude = (b.longitude - a.longitude) * (point.latitude - a.latitude) /
                (b.latitude - a.latitude) + a.longitude
            if (point.longitude < crossLongitude) {
                inside = !inside
            }
        }
        j = i
    }
    return inside
}
