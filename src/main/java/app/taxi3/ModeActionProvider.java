/*
 * Zero-argument action whose result depends on mode. Mode 0 sets the view model's isRouting flow
 * to false and returns Unit. Any other mode returns a new snapshot MutableState holding a
 * two-element list of the view model's emptyPlace.
 */
package app.taxi3;

import kotlinx.coroutines.flow.MutableStateFlow;

import tormevan.rider.data.taxi.Place;

public final class ModeActionProvider implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public final TaxiWhereToGoViewModel viewModel;

    public ModeActionProvider(TaxiWhereToGoViewModel taxiWhereToGoViewModel, int mode) {
        this.mode = mode;
        this.viewModel = taxiWhereToGoViewModel;
    }

    @Override
    public final Object invoke() {
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
        int i = this.mode;
        switch (i) {
            case 0:
                MutableStateFlow stateFlow = taxiWhereToGoViewModel.isRouting;
                Boolean bool = Boolean.FALSE;
                stateFlow.getClass();
                stateFlow.setValue(bool);
                break;
            default:
                // Both list entries are the same emptyPlace object; the structural equality policy
                // means a new value that is equal by equals() does not notify readers.
                Place place = taxiWhereToGoViewModel.emptyPlace;
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(kotlin.collections.CollectionsKt.listOf(new Place[]{place, place}), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
        return kotlin.Unit.INSTANCE;
    }
}
