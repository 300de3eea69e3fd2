/*
 * Zero-argument callback whose kind, fixed at construction, chooses one read or write on the ride
 * view model. The choices are the circle map, the latest location and the comment; every other
 * kind clears the loading flag.
 */
package app.taxi2;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Home for multiple small method implementations.
 */
public final class HomeStateProvider implements Function0 {

    public final TaxiRequestRideViewModel viewModel;
    public final int kind;

    public HomeStateProvider(TaxiRequestRideViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        TaxiRequestRideViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                return viewModel.mapFragmentState.circleMap;
            }

            case 1: {
                // Reads the flow's current value without suspending. The cast throws if the flow
                // holds something other than a Location, while null passes through.
                return (Location) ((MutableStateFlow) viewModel.locationSource.getLastLocationMutable()).getValue();
            }

            case 2: {
                KProperty[] properties = TaxiRequestRideViewModel.propertyDelegates;
                KProperty property = TaxiRequestRideViewModel.propertyDelegates[0];
                return (String) viewModel.getComment();
            }

            // Hide Loading
            default: {
                Boolean isLoading = false;

                MutableStateFlow loadingFlow = viewModel.isLoading;
                // Pairs with ResetFlagAction, which sets the same flow to true.
                loadingFlow.setValue(isLoading);
                
                return Unit.INSTANCE;
            }
        }
    }
}
