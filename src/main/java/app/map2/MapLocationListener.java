/*
 * Turns a tap on empty map space into a coroutine launched in the given scope, carrying both view
 * models, and returns without waiting.
 */
package app.map2;

import com.google.android.gms.maps.model.LatLng;

public final class MapLocationListener implements com.google.android.gms.maps.GoogleMap.OnMapClickListener {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final VehicleActionsViewModel viewModel;
    public final SharingViewModel owner;

    public MapLocationListener(kotlinx.coroutines.CoroutineScope scope, VehicleActionsViewModel viewModel, SharingViewModel owner) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        // The tapped LatLng is dropped; BooleanCheckedCall receives only the two view models.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BooleanCheckedCall(this.viewModel, this.owner));
    }
}
