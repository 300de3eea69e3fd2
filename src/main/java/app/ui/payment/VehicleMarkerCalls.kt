package app.ui.payment

import android.content.Context
import com.google.android.gms.maps.model.Marker
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * VehicleMarkerKt's Marker.showVehicle in the form that the compiled vehicle layer calls it, the
 * marker first: draws [vehicle]'s icon on [marker] at [zIndex] in [color].
 */
fun showVehicle(marker: Marker, context: Context, vehicle: SharingVehicle, zIndex: Float, color: String?, isSelected: Boolean) {
    marker.showVehicle(context, vehicle, zIndex, color, isSelected)
}
