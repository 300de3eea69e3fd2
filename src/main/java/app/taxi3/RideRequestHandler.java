/*
 * Callback taking ride-request args and a successful taxi-classes response, the same (args,
 * response) pair TaxiClassesResultHandler passes to onSuccess. It stores the response in the
 * screen state's routeSuccess flow. It then launches SendRequestRideArgsLambda with the args in
 * that screen state's view-model scope.
 */
package app.taxi3;

import androidx.lifecycle.ViewModelKt;

import app.functions.CoroutineLauncher;

import app.location2.RideScreenState;
import app.location2.SendRequestRideArgsLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs;
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess;

public final class RideRequestHandler implements Function2 {
    public final int kind;
    public final RideScreenState screenState;

    public RideRequestHandler(RideScreenState rideScreenState, int i) {
        this.kind = i;
        this.screenState = rideScreenState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        TaxiRequestRideArgs taxiRequestRideArgs = (TaxiRequestRideArgs) obj;
        TaxiClassesResponseSuccess taxiClassesResponseSuccess = (TaxiClassesResponseSuccess) obj2;
        // Kind 0 and every other kind run the same steps, so the kind value does not change the
        // result.
        switch (i) {
            case 0:
                RideScreenState rideScreenState = this.screenState;
                MutableStateFlow stateFlowHolder = rideScreenState.routeSuccess;
                stateFlowHolder.getClass();
                // routeSuccess is set synchronously before the launch, so the new value is in
                // place before the launched lambda can start.
                stateFlowHolder.setValue(taxiClassesResponseSuccess);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(rideScreenState), null, 0, new SendRequestRideArgsLambda(rideScreenState, taxiRequestRideArgs, null), 3);
                return Unit.INSTANCE;
            default:
                RideScreenState rideScreenState2 = this.screenState;
                MutableStateFlow stateFlowHolder2 = rideScreenState2.routeSuccess;
                stateFlowHolder2.getClass();
                stateFlowHolder2.setValue(taxiClassesResponseSuccess);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(rideScreenState2), null, 0, new SendRequestRideArgsLambda(rideScreenState2, taxiRequestRideArgs, null), 3);
                return Unit.INSTANCE;
        }
    }
}
