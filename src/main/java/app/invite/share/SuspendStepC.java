package app.invite.share;

import request.RequestHolder;

/**
 * Continuation for loadRequest. Its fields carry state across suspension, and each resume records
 * the result and calls loadRequest again.
 */
public final class SuspendStepC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object session;
    public Object second;
    public RequestHolder request;
    public Object result;
    public int label;
    public final InviteShareViewModel this$0;

    public SuspendStepC(InviteShareViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering the suspended call.
        label |= 0x80000000;
        return this$0.loadRequest(this);
    }
}
