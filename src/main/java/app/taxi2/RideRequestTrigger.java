/*
 * Restart callback that re-invokes RequestRideScreen with the captured result callback, sheet
 * state and view model. Both values of kind run the same call. The constructor's changedFlags
 * argument is not kept, so every replay passes a mask built from the constant 1.
 */
package app.taxi2;

import app.ui.components.RequestRideComposables;

import app.location2.RideScreenState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RideRequestTrigger implements Function2 {
    public final Function1 onResult;
    public final RideScreenState sheetState;
    public final TaxiRequestRideViewModel viewModel;
    /**
     * Selects a branch in invoke, though both branches behave the same.
     */
    public final int kind;

    public RideRequestTrigger(Function1 function, RideScreenState state, TaxiRequestRideViewModel vm, int changedFlags, int kind) {
        this.kind = kind;
        this.onResult = function;
        this.sheetState = state;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) value1;
                // Only the composer argument is read. The mask comes from the constant 1, not from
                // any stored value.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                RequestRideComposables.RequestRideScreen(this.onResult, this.sheetState, this.viewModel, (Composer)composer, changed);
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) value1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                RequestRideComposables.RequestRideScreen(this.onResult, this.sheetState, this.viewModel, (Composer)composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
