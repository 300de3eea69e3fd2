/*
 * Launches a coroutine in the held scope each time it is invoked and returns Unit at once without
 * waiting. Branch 0 runs ReloadContinuation with the SheetState, and any other branch runs
 * ResetContinuation.
 */
package unnamed;

import androidx.compose.material3.SheetState;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

public final class ScopeLaunchAction implements kotlin.jvm.functions.Function0 {
    public final int branch;
    /**
     * This is the coroutine scope that every launch runs in, and scope is the SheetState handed to
     * each continuation.
     */
    public final kotlinx.coroutines.CoroutineScope sheet;
    public final SheetState scope;

    public ScopeLaunchAction(kotlinx.coroutines.CoroutineScope sheet, SheetState scope, int branch) {
        this.branch = branch;
        this.sheet = sheet;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                {
                    ReloadContinuation reload = new ReloadContinuation(scope, null);
                    // EmptyCoroutineContext adds nothing to the scope's own context.
                    // CoroutineStart.DEFAULT schedules the work right away rather than lazily.
                    BuildersKt.launch(sheet, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, reload);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResetContinuation reset = new ResetContinuation(scope, null);
                    BuildersKt.launch(sheet, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, reset);
                    return Unit.INSTANCE;
                }
        }
    }
}
