package app.invite.share;

import tormevan.rider.data.app.RiderSettings;

import app.ui.StringResolver;

/**
 * Continuation for shareEmail. Its fields carry state across suspension, and each resume records
 * the result and calls shareEmail again.
 */
public final class SuspendStepA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public InviteShareViewModel viewModel;
    public RiderSettings settings;
    public StringResolver session;
    public Object result;
    public int label;
    public final InviteShareViewModel this$0;

    public SuspendStepA(InviteShareViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering the suspended call.
        label |= 0x80000000;
        return this$0.shareEmail(this);
    }
}
