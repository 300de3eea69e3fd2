package app.taxi;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.location.Location;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Provider whose result depends on kind: 0 returns the vehicles' overlays on the map (the map
 * state's circleMap), 1 the current location and any other value clears the loading flag.
 */
public final class ScreenValueProvider implements Function0 {

    public final TaxiViewModel screen;
    public final int kind;

    public ScreenValueProvider(TaxiViewModel screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                TaxiViewModel receiver = screen;
                return receiver.mapFragmentState.circleMap;
            }
            case 1: {
                TaxiViewModel receiver2 = screen;
                // May be null when no location has arrived yet.
                return (Location) ((MutableStateFlow) receiver2.locationSource.getLastLocationMutable()).getValue();
            }
            default: {
                TaxiViewModel receiver3 = screen;
                Boolean value = Boolean.FALSE;

                MutableStateFlow stateFlow = receiver3.isLoading;
                stateFlow.getClass();
                // Side effect only; this branch gives back Unit instead of a value.
                stateFlow.setValue(value);

                return Unit.INSTANCE;
            }
        }
    }
}
