package unnamed;

import androidx.compose.material3.SheetState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The body that ScopeLaunchAction launches for its reload branch: a suspend block over the
 * launching scope that runs reload on the sheet state.
 */
public final class ReloadContinuation implements Function2 {
    public final SheetState sheetState;

    public ReloadContinuation(SheetState sheetState, Continuation completion) {
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ReloadContinuationKt.reload(this.sheetState, (Continuation) continuation);
    }
}
