package app.map2;

import com.google.android.gms.maps.model.LatLng;

/**
 * Any location event starts a BooleanCheckedCall in the given scope; the LatLng itself is ignored.
 */
public final class MapLocationListener implements U7.d_2 {
    public final Gh.c_2 scope;
    public final VehicleActionsViewModel viewModel;
    public final SharingViewModel owner;

    public MapLocationListener(Gh.c_2 scope, VehicleActionsViewModel viewModel, SharingViewModel owner) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    @Override
    public final void a(LatLng latLng) {
        Bh.E_2.y(this.scope, null, 0, new BooleanCheckedCall(this.viewModel, this.owner, null), 3);
    }
}
