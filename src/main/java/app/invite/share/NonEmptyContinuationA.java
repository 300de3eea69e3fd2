/*
 * Continuation used by NonEmptyTextsCollector.emit. On resume it stores the result and calls emit
 * again with a null value and itself, so the suspended emit call can carry on.
 */
package app.invite.share;

import app.payment.NonEmptyTextsCollector;

public final class NonEmptyContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final NonEmptyTextsCollector this$0;

    public NonEmptyContinuationA(NonEmptyTextsCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering the suspended call.
        label |= 0x80000000;
        return this$0.emit(null, this);
    }
}
