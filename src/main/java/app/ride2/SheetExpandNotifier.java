package app.ride2;

import app.core.ResultUtils;
import app.functions.CoroutineScope;
import app.render.SheetValue;
import app.ui.components2.ZoneRepository;
import base.Unit;
import compose.IntStateHolder;
import compose.MutableIntState;
import coroutine.core.Continuation;
import coroutine.impl.ArityLambda;
import kotlin.jvm.functions.Function1;
import lambda.Function2;

/**
 * Reports the current sheet height to the callback each time it runs.
 */
public final class SheetExpandNotifier extends ArityLambda implements Function2 {
    // Captured variables
    public final Function1 callback;
    public final ZoneRepository sheetState;
    public final int peekHeight;
    public final MutableIntState expansionSource;

    public SheetExpandNotifier(Function1 callback, ZoneRepository sheetState, int peekHeight, MutableIntState expansionSource, Continuation completion) {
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
        ResultUtils.throwOnFailure(result);
        int height;
        // A partially expanded sheet reports the fixed peek height; any other state reports the
        // live value from expansionSource.
        if (this.sheetState.currentValue() == SheetValue.PartiallyExpanded) {
            height = this.peekHeight;
        } else {
            height = ((IntStateHolder)this.expansionSource).intValue();
        }

        // Boxed because the callback takes an Object.
        Integer expansionHeight = height;
        this.callback.invoke(expansionHeight);
        return Unit.INSTANCE;
    }
}
