/*
 * Coroutine body that clears the busy flag on a MapViewModel when it is launched. It never
 * suspends, so invoke runs it to completion at once.
 */
package app.taxi2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.map.MapViewModel;

public final class CloseSheetCollector extends SuspendLambda
implements Function2<Object, Object, Object> {

    public final MapViewModel sheetController;

    public CloseSheetCollector(MapViewModel event, Continuation continuation) {
        super(2, continuation);
        this.sheetController = event;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored. Each launch gets a fresh copy bound to the same view
        // model and the caller's continuation.
        return new CloseSheetCollector(this.sheetController, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        CloseSheetCollector collector = (CloseSheetCollector)create((CoroutineScope) value, (Continuation) value2);
        Unit result = (Unit) collector.invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows if the coroutine was resumed with a failure, and in that case setIsBusy is
        // skipped.
        ResultKt.throwOnFailure(result);

        MapViewModel sheetController = this.sheetController;
        sheetController.setIsBusy(false); // clear busy state
        return Unit.INSTANCE;
    }
}
