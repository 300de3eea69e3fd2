package app.map2;

import kotlin.jvm.functions.Function1;

import app.map.VerificationState;

/**
 * Handles marker taps by handing the work to a coroutine, so the listener itself returns without
 * blocking.
 */
public final class ActionListener implements U7.e_2 {
    public final kotlinx.coroutines.CoroutineScope $composeContext;
    public final SharingViewModel owner;
    public final U7.g_2 $mapState;
    public final Function1 $onDismiss;
    public final VehicleActionsViewModel viewModel;
    public final VerificationState $rideState;
    public final androidx.compose.runtime.MutableState $amount;
    public final Function1 $onPickupDateTimeClick;

    public ActionListener(kotlinx.coroutines.CoroutineScope composeContext, SharingViewModel owner, U7.g_2 mapState, Function1 onDismiss, VehicleActionsViewModel viewModel, VerificationState rideState, androidx.compose.runtime.MutableState amount, Function1 onPickupDateTimeClick) {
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
    public final boolean b(W7.l_2 marker) {
        kotlinx.coroutines.BuildersKt.launch(this.$composeContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActionSelectedCoroutine(this.owner, marker, this.$mapState, this.$onDismiss, this.viewModel, this.$rideState, this.$amount, this.$onPickupDateTimeClick, null));
        // Returning true tells the map that the tap was handled.
        return true;
    }
}
