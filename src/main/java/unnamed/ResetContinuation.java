package unnamed;

import androidx.compose.material3.SheetState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The body that ScopeLaunchAction launches for its reset branch: a suspend block over the
 * launching scope that runs reset on the sheet state.
 */
public final class ResetContinuation implements Function2 {
    public final SheetState sheetState;

    public ResetContinuation(SheetState sheetState, Continuation completion) {
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ResetContinuationKt.reset(this.sheetState, (Continuation) continuation);
    }
}
