/*
 * Holds the state of PaymentStateHandler.handleToken across a suspension: the result delivered on
 * resume, a label word, the owner and a token string.
 */
package app.ui.forms;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentStateContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public PaymentStateHandler owner;
    public String token;
    public final PaymentStateHandler outer;

    public PaymentStateContinuation(PaymentStateHandler outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed before re-entering the handler.
        this.labelBits |= Integer.MIN_VALUE;
        // Re-enters handleToken with null in place of its second argument and this object as the
        // continuation.
        return PaymentStateHandler.handleToken(outer, null, this);
    }
}
