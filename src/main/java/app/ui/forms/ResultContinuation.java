/*
 * Holds the state of PaymentStateHandler.handleResult across a suspension: the value delivered on
 * resume, a label word and the owner.
 */
package app.ui.forms;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public PaymentStateHandler owner;
    public final PaymentStateHandler outer;

    public ResultContinuation(PaymentStateHandler outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed before re-entering the handler.
        this.labelBits |= Integer.MIN_VALUE;
        // Unlike the token continuation, this passes no extra argument; handleResult receives only
        // outer and this object.
        return PaymentStateHandler.handleResult(outer, this);
    }
}
