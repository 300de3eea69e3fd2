/*
 * Zero-argument action that launches a coroutine in the given scope to act on the pager state, and
 * returns at once without waiting for it. Mode 0 launches InitialSyncContinuation and any other
 * mode launches SecondarySyncContinuation, each built fresh on every call.
 */
package app.pricing;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.functions.CoroutineLauncher;

import androidx.compose.foundation.pager.PagerState;

import kotlinx.coroutines.CoroutineScope;

public final class PricingLaunchAction implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final PagerState state;

    public PricingLaunchAction(CoroutineScope scope, PagerState state, int i) {
        this.mode = i;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                CoroutineLauncher.launch(this.scope, null, 0, new InitialSyncContinuation(this.state, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(this.scope, null, 0, new SecondarySyncContinuation(this.state, null), 3);
                return Unit.INSTANCE;
        }
    }
}
