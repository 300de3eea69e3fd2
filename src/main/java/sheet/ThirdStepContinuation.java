package sheet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdStepContinuation extends ContinuationImpl {

    public SheetUiState savedState;
    public Object result;
    public int label;
    public final SheetUiState owner;

    public ThirdStepContinuation(SheetUiState sheetUiState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sheetUiState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells waitForDismissal that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters waitForDismissal so it continues after the suspension point.
        return this.owner.waitForDismissal(this);
    }
}
