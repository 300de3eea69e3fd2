/*
 * Coroutine body that copies a taxi class into the sheet state's selectedTaxiClass flow. A null
 * class leaves the flow untouched, so the previous selection stays. The scope argument to create
 * is ignored, and each copy carries the same class and sheet state.
 */
package app.taxi2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import app.location2.RideScreenState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import tormevan.rider.data.taxi.TaxiClass;

public final class TaxiClassSelector extends SuspendLambda
implements Function2<Object, Object, Object> {

    public final TaxiClass taxiClass;

    public final RideScreenState sheetState;

    public TaxiClassSelector(TaxiClass taxiClass2, RideScreenState _sheetState, Continuation continuation) {
        super(2, continuation);
        this.taxiClass = taxiClass2;
        this.sheetState = _sheetState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TaxiClassSelector(this.taxiClass, this.sheetState, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        TaxiClassSelector selector = (TaxiClassSelector)create((CoroutineScope) value, (Continuation) value2);
        return selector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        TaxiClass taxiClass = this.taxiClass;
        if (taxiClass != null) {
            RideScreenState sheetState = this.sheetState;
            MutableStateFlow cls = sheetState.selectedTaxiClass;
            // Observers see the new class only if it differs from the current one, because a
            // MutableStateFlow skips equal values.
            cls.setValue(taxiClass);
        }

        return Unit.INSTANCE;
    }
}
