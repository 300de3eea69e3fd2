/*
 * Three Function0 actions for the where-to-go screen, chosen by kind. They share the view model's
 * queryLength, which holds the index of the waypoint being edited, or -1. Kind 0 checks for a
 * blank waypoint and starts the route once none remain. Kind 1 launches
 * SendChoosePlaceOnMapArgsLambda for the current index and pops to the where-to-go route. Kind 2
 * launches SendUnitLambda and pops to that route. The two-argument constructor always yields kind
 * 2.
 */
package app.taxi3;

import androidx.lifecycle.ViewModelKt;

import app.functions.CoroutineLauncher;

import app.location2.RideScreenState;
import app.location2.SendChoosePlaceOnMapArgsLambda;
import app.location2.SendUnitLambda;

import app.navigation.NavigationController;
import app.navigation.PopBackStackUpTo;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;

import tormevan.app.ui.screens.home.taxi.chooseonmap.TaxiChoosePlaceOnMapArgs;
import tormevan.rider.data.taxi.Place;


public final class PlaceSelectionAction implements Function0<Unit> {
    public final int kind;
    public final TaxiWhereToGoViewModel viewModel;

    public final RideScreenState screenState;

    public PlaceSelectionAction(RideScreenState rideScreenState, TaxiWhereToGoViewModel taxiWhereToGoViewModel) {
        this.kind = 2;
        this.screenState = rideScreenState;
        this.viewModel = taxiWhereToGoViewModel;
    }

    public PlaceSelectionAction(TaxiWhereToGoViewModel taxiWhereToGoViewModel, RideScreenState rideScreenState, int i) {
        this.kind = i;
        this.viewModel = taxiWhereToGoViewModel;
        this.screenState = rideScreenState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // The handler is built with kind 1 and is handed to startRoute only when every
                // waypoint has a title.
                RideRequestHandler handler = new RideRequestHandler(this.screenState, 1);
                TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
                Iterator<Place> it = taxiWhereToGoViewModel.getWaypoints().iterator();
                // Finds the first waypoint whose title is empty, or -1 if there is none. Titles
                // [Home, '', Work] give 1, [Home, Work] give -1, and an empty list also gives -1.
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (it.next().getTitle().length() == 0) {
                        break;
                    }
                    i++;
                }
                MutableStateFlow stateFlowHolder = taxiWhereToGoViewModel.queryLength;
                Integer num = i;
                stateFlowHolder.getClass();
                stateFlowHolder.setValue(num);
                // A negative index means no blank waypoint remains, so the ride request starts;
                // otherwise the stored index marks the blank waypoint to fill.
                if (i < 0) {
                    taxiWhereToGoViewModel.startRoute(handler);
                }
                return Unit.INSTANCE;
            case 1:
                TaxiWhereToGoViewModel taxiWhereToGoViewModel2 = this.viewModel;
                int iIntValue = ((Number) taxiWhereToGoViewModel2.queryLength.getValue()).intValue();
                // A negative queryLength means no waypoint is selected, so nothing is sent and no
                // navigation happens.
                if (iIntValue >= 0) {
                    TaxiChoosePlaceOnMapArgs taxiChoosePlaceOnMapArgs = new TaxiChoosePlaceOnMapArgs(taxiWhereToGoViewModel2.getWaypoints(), iIntValue);
                    RideScreenState rideScreenState = this.screenState;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(rideScreenState), null, 0, new SendChoosePlaceOnMapArgsLambda(rideScreenState, taxiChoosePlaceOnMapArgs, null), 3);
                    NavigationController navigationController = taxiWhereToGoViewModel2.taxiRepository;
                    // The slide flag goes into the where-to-go entry's saved state before the pop;
                    // ResetRouteSuspend later writes FALSE there.
                    navigationController.getBackStackEntry("taxiWhereToGoRoute/{argumentPlaceholder}").set("slideHorizontallyKey", Boolean.TRUE);
                    navigationController.navigate(new PopBackStackUpTo("taxiWhereToGoRoute/{argumentPlaceholder}", true, null, 4));
                }
                return Unit.INSTANCE;
            default:
                RideScreenState rideScreenState2 = this.screenState;
                // The launch only schedules SendUnitLambda; the navigation below runs without
                // waiting for it.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(rideScreenState2), null, 0, new SendUnitLambda(rideScreenState2, null), 3);
                TaxiWhereToGoViewModel taxiWhereToGoViewModel3 = this.viewModel;
                PopBackStackUpTo popBackStackUpTo = new PopBackStackUpTo("taxiWhereToGoRoute/{argumentPlaceholder}", true, null, 12);
                taxiWhereToGoViewModel3.taxiRepository.navigate(popBackStackUpTo);
                return Unit.INSTANCE;
        }
    }
}
