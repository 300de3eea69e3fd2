/*
 * Launches one of two view model jobs in a scope built from the CoroutineContext it is called
 * with. Kind 0 starts EmptyCheckContinuation, and every other kind starts RefreshContinuation.
 */
package app.velnolia;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import app.functions.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

public final class ScopeLauncher implements Function1 {

    /**
     * Only 0 is singled out; all other values take the refresh branch.
     */
    public final int kind;
    public final VelnoLiaViewModel viewModel;

    public ScopeLauncher(VelnoLiaViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        CoroutineContext context = (CoroutineContext) arg;
        switch (kind) {
            case 0: {
                CoroutineScope scope = CoroutineLauncher.createScope(context);
                CoroutineLauncher.launch(scope, null, 0, new EmptyCheckContinuation(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = CoroutineLauncher.createScope(context);
                CoroutineLauncher.launch(scope, null, 0, new RefreshContinuation(viewModel, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
