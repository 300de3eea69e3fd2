/*
 * Holds the resume state for a suspended retry call on its owner.
 */
package app.startup2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl
{
    public final PaymentSheetLayoutViewModel owner;

    public int activeFlags;

    public PaymentSheetLayoutViewModel stateHolder;

    public Object result;

    public RetryContinuation(
        PaymentSheetLayoutViewModel owner,
        ContinuationImpl completion
    )
    {
        super( completion );

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend( Object result )
    {
        this.result = result;

        activeFlags |= Integer.MIN_VALUE;

        // On resume, the result is stored and the top bit of activeFlags is set first; retry then
        // runs with two null arguments and this continuation.
        Object output = owner.retry( null, null, this );

        return output;
    }
}
