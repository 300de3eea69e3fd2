/*
 * Coroutine body that reports a bottom sheet's height to a callback. When the sheet is
 * PartiallyExpanded it reports the fixed peekHeight; in any other state it reports the value held
 * in expansionSource at run time. The int is boxed before the callback receives it.
 */
package app.ride2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SheetValue;
import tormevan.core.ui.components.RentSheetState;
import kotlin.Unit;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetExpandNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured variables
    public final Function1 callback;
    public final RentSheetState sheetState;
    /**
     * Fixed when the instance is made, and create copies it into each new run, so a different peek
     * height needs a new instance.
     */
    public final int peekHeight;
    public final MutableIntState expansionSource;

    public SheetExpandNotifier(Function1 callback, RentSheetState sheetState, int peekHeight, MutableIntState expansionSource, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.sheetState = sheetState;
        this.peekHeight = peekHeight;
        this.expansionSource = expansionSource;
    }


    @Override
    public final Continuation create(Object value, Continuation completion) {
        int peek = this.peekHeight;
        MutableIntState source = this.expansionSource;
        return new SheetExpandNotifier(this.callback, this.sheetState, peek, source, completion);
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SheetExpandNotifier)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int height;
        // For example, with peekHeight 120 and expansionSource holding 400, a partially expanded
        // sheet reports 120 and any other state reports 400.
        if (this.sheetState.getCurrentValue() == SheetValue.PartiallyExpanded) {
            height = this.peekHeight;
        } else {
            height = ((IntState)this.expansionSource).getIntValue();
        }

        Integer expansionHeight = height;
        this.callback.invoke(expansionHeight);
        return Unit.INSTANCE;
    }
}
