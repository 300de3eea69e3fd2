package app.invite.share;

import app.ui.StringResolver;

/**
 * Continuation for shareOther. Its fields carry state across suspension, and each resume records
 * the result and calls shareOther again.
 */
public final class SuspendStepD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public InviteShareViewModel viewModel;
    public StringResolver session;
    public Object result;
    public int label;
    public final InviteShareViewModel this$0;

    public SuspendStepD(InviteShareViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering the suspended call.
        label |= 0x80000000;
        return this$0.shareOther(this);
    }
}
