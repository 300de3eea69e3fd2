/*
 * A no-argument callback over the booking view model whose kind selects one of eleven actions.
 * Four kinds return values read from the view model, and five set rentalStep to 0. One sets
 * isSubmitting to false, and one builds CurrentRideFetcherArgs from the zone state.
 */
package app.booking.ui;

import android.location.Location;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import app.rental.CurrentRideFetcherArgs;

public final class StateProvider implements Function0 {
    public final int kind;
    public final BookingViewModel2 this$0;

    public StateProvider(BookingViewModel2 rentViewModel, int i) {
        this.kind = i;
        this.this$0 = rentViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BookingViewModel2 rentViewModel = this.this$0;
        switch (this.kind) {
            case 0:
                return rentViewModel.mapFragmentState.lifecycleHelper;
            case 1:
                return rentViewModel.mapFragmentState.polygonMap;
            case 2:
                // The flow is cast to MutableStateFlow and read once, so the caller gets the
                // current value rather than a subscription.
                return (Location) ((kotlinx.coroutines.flow.MutableStateFlow) rentViewModel.locationTracker.getLastLocationFlow()).getValue();
            case 3:
                kotlinx.coroutines.flow.MutableStateFlow stateFlowHolder = rentViewModel.rentalStep;
                stateFlowHolder.setValue(0);
                return unit;
            case 4:
                kotlinx.coroutines.flow.MutableStateFlow stateFlowHolder2 = rentViewModel.rentalStep;
                stateFlowHolder2.setValue(0);
                return unit;
            case 5:
                kotlinx.coroutines.flow.MutableStateFlow stateFlowHolder3 = rentViewModel.isSubmitting;
                stateFlowHolder3.setValue(Boolean.FALSE);
                return unit;
            case 6:
                kotlinx.coroutines.flow.MutableStateFlow stateFlowHolder4 = rentViewModel.rentalStep;
                stateFlowHolder4.setValue(0);
                return unit;
            case 7:
                Integer num = (Integer) rentViewModel.selectedZone.getValue();
                // With no zone selected, the args get a null zone and TRUE; otherwise they carry
                // the zone and the current pendingZone value, so zone 4 with pendingZone false
                // gives (4, false).
                return new CurrentRideFetcherArgs(num, num != null ? (Boolean) rentViewModel.pendingZone.getValue() : Boolean.TRUE);
            case 8:
                // Reading the delegated property array makes sure BookingViewModel2 is loaded before
                // the getter runs.
                KProperty[] delegatedProperties = BookingViewModel2.delegatedProperties;
                return rentViewModel.getSelectedPackageId();
            case 9:
                kotlinx.coroutines.flow.MutableStateFlow stateFlowHolder5 = rentViewModel.rentalStep;
                stateFlowHolder5.setValue(0);
                return unit;
            // Every kind not listed, including negative values, resets rentalStep to 0, just like
            // kinds 3, 4, 6 and 9.
            default:
                kotlinx.coroutines.flow.MutableStateFlow stateFlowHolder6 = rentViewModel.rentalStep;
                stateFlowHolder6.setValue(0);
                return unit;
        }
    }
}
