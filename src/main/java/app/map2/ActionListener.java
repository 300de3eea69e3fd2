/*
 * Handles taps on map markers by passing each one to a coroutine. The listener holds the scope,
 * the two view models, the map, the state and the callbacks given at construction. On every click
 * it launches an ActionSelectedCoroutine with the tapped marker and all of those values, then
 * returns. The coroutine runs later, under the scope's cancellation, so the map's click callback
 * does not wait for it.
 */
package app.map2;

import kotlin.jvm.functions.Function1;

import app.map.VerificationState;

public final class ActionListener implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
    public final kotlinx.coroutines.CoroutineScope $composeContext;
    public final SharingViewModel owner;
    public final com.google.android.gms.maps.GoogleMap $mapState;
    public final Function1 $onDismiss;
    public final VehicleActionsViewModel viewModel;
    public final VerificationState $rideState;
    public final androidx.compose.runtime.MutableState $amount;
    public final Function1 $onPickupDateTimeClick;

    public ActionListener(kotlinx.coroutines.CoroutineScope composeContext, SharingViewModel owner, com.google.android.gms.maps.GoogleMap mapState, Function1 onDismiss, VehicleActionsViewModel viewModel, VerificationState rideState, androidx.compose.runtime.MutableState amount, Function1 onPickupDateTimeClick) {
        this.$composeContext = composeContext;
        this.owner = owner;
        this.$mapState = mapState;
        this.$onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.$rideState = rideState;
        this.$amount = amount;
        this.$onPickupDateTimeClick = onPickupDateTimeClick;
    }

    @Override
    public final boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        kotlinx.coroutines.BuildersKt.launch(this.$composeContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActionSelectedCoroutine(this.owner, marker, this.$mapState, this.$onDismiss, this.viewModel, this.$rideState, this.$amount, this.$onPickupDateTimeClick, null));
        // Returning true tells Google Maps the click is consumed, so its default marker behaviour
        // of moving the camera and opening the info window does not run.
        return true;
    }
}
