/*
 * Subclasses name the channel and the value and copy their own fields in create. invoke runs a
 * fresh copy with Unit, and invokeSuspend then moves through two states: label 0 sends the value,
 * and label 1 is where a suspended send resumes.
 */
package app.navigation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Coroutine body that sends one value to a channel, suspending until the channel accepts it.
 */
public abstract class ChannelSendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The state: 0 before the send starts, 1 once it has started; any other value is rejected.
     */
    public int label;

    public ChannelSendLambda(Continuation completion) {
        super(2, completion);
    }

    public abstract SendChannel channel();

    public abstract Object value();

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke works on its own copy with label 0, so this instance's state is never shared
        // between runs.
        Continuation fresh = create(coroutineScope, continuation);
        return ((ChannelSendLambda) fresh).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // Set before sending so that a send which suspends resumes in case 1 instead of
                // sending again.
                this.label = 1;
                if (channel().send(value(), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows any failure the suspended send resumed with; otherwise the send is
                // done.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
