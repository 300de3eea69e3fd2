/*
 * Clears one of two Boolean flags on the view model when invoked: variant 0 sets errorState to
 * false, and any other variant sets loadingState to false.
 */
package app.map2;

public final class LocationResetAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final VehicleActionsViewModel viewModel;

    public LocationResetAction(VehicleActionsViewModel viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        VehicleActionsViewModel viewModel = this.viewModel;
        // Only 0 is matched, so 1, -1 or any other value resets loadingState.
        switch (i) {
            case 0:
                viewModel.errorState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                viewModel.loadingState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
