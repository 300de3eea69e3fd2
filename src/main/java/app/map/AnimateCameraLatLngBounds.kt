/*
 * A MapEvent subtype that carries a single LatLngBounds value.
 */
package app.map

import com.google.android.gms.maps.model.LatLngBounds

data class AnimateCameraLatLngBounds(val latLngBounds: LatLngBounds) : MapEvent()
