package app.ui.components;

import android.util.Size;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.GroundOverlay;

import app.map.MarkerBounds;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tormevan.rider.data.taxi.TaxiVehicle;

/**
 * A taxi vehicle's loaded icon put on its ground overlay (MapComposables.updateVehicleHeading's
 * MapIconLoader callback; the merged app.checkout.MultiDispatcher, kind 25): the overlay's tag takes
 * the bitmap's pixel size, the overlay is sized in metres for the camera's zoom at the vehicle's
 * latitude, gets the icon and shows. An overlay without a tag is left untouched.
 */
public final class TaxiVehicleIconUpdate implements Function2 {
    public final GroundOverlay marker;
    public final GoogleMap mapState;
    public final TaxiVehicle vehicle;

    public TaxiVehicleIconUpdate(GroundOverlay marker, GoogleMap mapState, TaxiVehicle vehicle) {
        this.marker = marker;
        this.mapState = mapState;
        this.vehicle = vehicle;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        BitmapDescriptor bitmap = (BitmapDescriptor) first;
        Size size = (Size) second;
        Object state = marker.getTag();
        if (state != null) {
            MarkerBounds bounds = (MarkerBounds) state;
            marker.setTag(bounds.copy(size.getWidth(), size.getHeight(), bounds.getAnchor(), bounds.getVehicleId(), bounds.getHighlighted()));
            float zoom = mapState.getCameraPosition().zoom;
            // Meters per pixel at the vehicle's latitude for the current zoom level.
            double metersPerPixel = Math.cos(Math.toRadians(vehicle.getCoordinates().getLatitude())) * 4.007501668557849E07
                    / (Math.pow(2.0, zoom) * 256);
            // The scale grows by 0.021 per zoom step from 0.22 at zoom 12, as VehicleMarkerScaler's.
            marker.setDimensions((float) ((0.21 / 10 * (zoom - 12) + 0.22) * (size.getWidth() * metersPerPixel)));
            marker.setImage(bitmap);
            marker.setVisible(true);
        }
        return Unit.INSTANCE;
    }
}
