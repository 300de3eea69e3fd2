/*
 * Suspension frame for the owner's show call, holding a saved state, the resumed result and a
 * label. On resumption it stores the result, sets label's sign bit and re-enters show with itself.
 */
package sheet;

import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {

    public StripeBottomSheetState savedState;
    public Object result;
    public int label;
    public final StripeBottomSheetState owner;

    public FirstStepContinuation(StripeBottomSheetState sheetUiState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sheetUiState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.show(this);
    }
}
