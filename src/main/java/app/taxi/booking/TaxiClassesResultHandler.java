/*
 * Reacts to a taxi-classes response by starting a follow-up coroutine in the view model's scope.
 * An error response leads to ShowErrorDialogContinuation, and a success response leads to
 * SendClassesContinuation with the class list captured at construction. create places the incoming
 * response in a fresh handler, and invoke runs it. The body ends after handing the follow-up to
 * CoroutineLauncher.launch.
 */
package app.taxi.booking;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import app.functions.CoroutineLauncher;

import app.functions.UnexpectedBranchException;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import rider.taxi.api.TaxiClassesResponse;

import tormevan.rider.data.taxi.TaxiClassesResponseError;

import tormevan.rider.data.taxi.TaxiClassesResponseSuccess;

public final class TaxiClassesResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The list is passed unchanged to SendClassesContinuation on success, and this handler neither
     * reads nor alters it.
     */
    public final ArrayList classList;
    public Object response;
    public final TaxiChoosePlaceOnMapViewModel viewModel;

    public TaxiClassesResultHandler(TaxiChoosePlaceOnMapViewModel taxiChoosePlaceOnMapViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = taxiChoosePlaceOnMapViewModel;
        this.classList = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TaxiClassesResultHandler taxiClassesResultHandler = new TaxiClassesResultHandler(this.viewModel, this.classList, continuation);
        taxiClassesResultHandler.response = obj;
        return taxiClassesResultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TaxiClassesResultHandler) create((TaxiClassesResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TaxiClassesResponse taxiClassesResponse = (TaxiClassesResponse) this.response;
        boolean z = taxiClassesResponse instanceof TaxiClassesResponseError;
        TaxiChoosePlaceOnMapViewModel taxiChoosePlaceOnMapViewModel = this.viewModel;
        // The error check comes first, so a response goes to the dialog path whenever it is a
        // TaxiClassesResponseError.
        if (z) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(taxiChoosePlaceOnMapViewModel), null, 0, new ShowErrorDialogContinuation(taxiChoosePlaceOnMapViewModel, taxiClassesResponse, null), 3);
        } else {
            if (!(taxiClassesResponse instanceof TaxiClassesResponseSuccess)) {
                // Any response that is neither error nor success ends the coroutine with
                // UnexpectedBranchException instead of being ignored.
                throw new UnexpectedBranchException(0);
            }
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(taxiChoosePlaceOnMapViewModel), null, 0, new SendClassesContinuation(taxiChoosePlaceOnMapViewModel, this.classList, taxiClassesResponse, null), 3);
        }
        return Unit.INSTANCE;
    }
}
