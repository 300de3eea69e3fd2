package app.map2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;

import app.ui.payment.RentComposables;

import kotlin.jvm.functions.Function1;

/**
 * The sharing map's zone listener (kind 12 of the merged mapcallbacks.LocationCallback, which
 * ObserveRideCoroutine sets on the map): a tapped zone's polygon, tagged with its zone, hands the
 * zone and its polygon to the screen's zone callback.
 */
public final class ZoneClickListener implements GoogleMap.OnPolygonClickListener {
    public final SharingViewModel viewModel;
    public final Function1 onResult;
    public final GoogleMap map;
    public final int kind;

    public ZoneClickListener(SharingViewModel viewModel, Function1 onResult, GoogleMap map, int kind) {
        this.viewModel = viewModel;
        this.onResult = onResult;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final void onPolygonClick(Polygon polygon) {
        RentComposables.notifyZoneSelected(polygon, this.onResult);
    }
}
