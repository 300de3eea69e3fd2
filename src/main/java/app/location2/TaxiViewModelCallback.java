/*
 * Function1 that applies one of four updates to a RideScreenState, picked by kind. It can handle
 * an ActivityResult, launch a conditional refresh from a Boolean, write an Integer into intState,
 * or write a TaxiClassesResponseSuccess into successState. Kinds 2 to 4 and every kind outside 0
 * to 8 share the intState write, and kinds 5 to 8 share the successState write; each call returns
 * Unit.
 */
package app.location2;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelKt;
import app.functions.CoroutineLauncher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess;

/**
 * Callback on RideScreenState whose behaviour is chosen by kind: activity result, conditional
 * refresh, int state updates, or taxi-class responses.
 */
public final class TaxiViewModelCallback implements Function1 {
    /**
     * invoke's argument must match kind: ActivityResult for 0, Boolean for 1, Integer for 2 to 4
     * and outside 0 to 8, and TaxiClassesResponseSuccess for 5 to 8. A mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final RideScreenState viewModel;

    public TaxiViewModelCallback(RideScreenState viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                RideScreenState homeViewModel = this.viewModel;
                // -1 is Activity.RESULT_OK
                if (activityResult.getResultCode() == -1) {
                    // A successful result launches LocationFetchLambda in the view-model scope,
                    // which is cancelled when the view model is cleared; any other code calls
                    // refreshState(true, false) at once instead.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(homeViewModel), null, 0, new LocationFetchLambda(homeViewModel, null), 3);
                } else {
                    homeViewModel.refreshState(true, false);
                }
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                RideScreenState homeViewModel2 = this.viewModel;
                // The Boolean is captured by ConditionalRefreshLambda, which does its work in the
                // view-model scope, so invoke does not wait for it.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(homeViewModel2), null, 0, new ConditionalRefreshLambda(booleanValue, homeViewModel2, null), 3);
                return Unit.INSTANCE;
            case 2:
                Integer value = (Integer) obj;
                MutableStateFlow stateFlowHolder = this.viewModel.intState;
                // MutableStateFlow drops a value equal to the current one, so writing the same
                // Integer twice notifies collectors only once.
                stateFlowHolder.setValue(value);
                return Unit.INSTANCE;
            case 3:
                Integer value2 = (Integer) obj;
                MutableStateFlow stateFlowHolder2 = this.viewModel.intState;
                stateFlowHolder2.setValue(value2);
                return Unit.INSTANCE;
            case 4:
                Integer value3 = (Integer) obj;
                MutableStateFlow stateFlowHolder3 = this.viewModel.intState;
                stateFlowHolder3.setValue(value3);
                return Unit.INSTANCE;
            case 5:
                TaxiClassesResponseSuccess taxiClassesResponseSuccess = (TaxiClassesResponseSuccess) obj;
                MutableStateFlow stateFlowHolder4 = this.viewModel.successState;
                // The latest response replaces the previous one; collectors see only the current
                // value, not a history.
                stateFlowHolder4.setValue(taxiClassesResponseSuccess);
                return Unit.INSTANCE;
            case 6:
                this.viewModel.successState.setValue((TaxiClassesResponseSuccess) obj);
                return Unit.INSTANCE;
            case 7:
                TaxiClassesResponseSuccess taxiClassesResponseSuccess2 = (TaxiClassesResponseSuccess) obj;
                MutableStateFlow stateFlowHolder5 = this.viewModel.successState;
                stateFlowHolder5.setValue(taxiClassesResponseSuccess2);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.successState.setValue((TaxiClassesResponseSuccess) obj);
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 8, negatives included, ends here and treats the argument
                // as an Integer.
                Integer value4 = (Integer) obj;
                MutableStateFlow stateFlowHolder6 = this.viewModel.intState;
                stateFlowHolder6.setValue(value4);
                return Unit.INSTANCE;
        }
    }
}
