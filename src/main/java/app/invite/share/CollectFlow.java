/*
 * Adapts a StateFlow into a Flow of StringResolver values: collect subscribes to the upstream flow
 * through a NonEmptyTextsCollector that wraps the downstream collector. The isSubscription
 * selector, fixed at construction, chooses only the number given to that collector (12, 13 or 14);
 * the three branches are otherwise identical.
 */
package app.invite.share;

import app.payment.NonEmptyTextsCollector;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

/**
 * Each collect call builds a fresh NonEmptyTextsCollector, so separate collections share no
 * collector state.
 */
public final class CollectFlow implements kotlinx.coroutines.flow.Flow<app.ui.StringResolver> {
    public final int isSubscription;
    public final StateFlow url;

    public CollectFlow(StateFlow url, int isSubscription) {
        this.isSubscription = isSubscription;
        this.url = url;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // Any selector other than 0 or 1 takes the default branch, so for example 2 and -1 both
        // use 14.
        switch (isSubscription) {
            case 0:
                {
                    NonEmptyTextsCollector mapping = new NonEmptyTextsCollector(collector, 12);
                    Object outcome = url.collect(mapping, continuation);
                    // COROUTINE_SUSPENDED passes through so the caller suspends. Any other outcome
                    // is replaced by Unit.INSTANCE.
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            case 1:
                {
                    NonEmptyTextsCollector mapping = new NonEmptyTextsCollector(collector, 13);
                    Object outcome = url.collect(mapping, continuation);
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            default:
                {
                    NonEmptyTextsCollector mapping = new NonEmptyTextsCollector(collector, 14);
                    Object outcome = url.collect(mapping, continuation);
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
        }
    }
}
