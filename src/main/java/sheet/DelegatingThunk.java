/*
 * Zero-argument function that returns the current value of sheetState's modal bottom sheet state
 * on each call. Both branches of the kind switch perform the same read, so kind has no effect on
 * the result.
 */
package sheet;

import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import kotlin.jvm.functions.Function0;

public final class DelegatingThunk implements Function0 {

    public final int kind;
    public final StripeBottomSheetState sheetState;

    public DelegatingThunk(StripeBottomSheetState sheetUiState, int i) {
        this.kind = i;
        this.sheetState = sheetUiState;
    }

    @Override 
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return sheetState.getModalBottomSheetState().getCurrentValue();
            default:
                return sheetState.getModalBottomSheetState().getCurrentValue();
        }
    }
}
