/*
 * Holds the saved state of a suspended ZoneInfoViewModel.load call. invokeSuspend stores the
 * resumed result, then calls load again with this same continuation so load can continue. args and
 * stateBits are fields that load reads and updates.
 */
package app.rider.ui;

import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs;

public final class ZoneInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ZoneInfoArgs args;
    public final ZoneInfoViewModel body;
    public Object result;
    /**
     * Setting the top bit, Integer.MIN_VALUE, makes this value negative, so it can be told apart
     * from state values that only use the lower bits.
     */
    public int stateBits;

    public ZoneInfoContinuation(ZoneInfoViewModel zoneInfoViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.body = zoneInfoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the resumed state before re-entering the suspended call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.body.load(null, this);
    }
}
