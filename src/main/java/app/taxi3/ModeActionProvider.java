package app.taxi3;

import kotlinx.coroutines.flow.MutableStateFlow;

import tormevan.rider.data.taxi.Place;

/**
 * Mode 0 turns routing off; any other mode builds a state holding two empty places.
 */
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
                Place place = taxiWhereToGoViewModel.emptyPlace;
                // Returns the new state instead of Unit, so callers in this mode receive that
                // value.
                return androidx.compose.runtime.RecomposeScopeImplKt.R(ah.o_2.i(new Place[]{place, place}), D0.V_2.f);
        }
        return kotlin.Unit.INSTANCE;
    }
}
