/*
 * Wraps a single LatLngBounds value in its own data class type.
 */
package app.map2

import com.google.android.gms.maps.model.LatLngBounds

data class CenterLatLngBounds(val latLngBounds: LatLngBounds)
