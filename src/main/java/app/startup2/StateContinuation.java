/*
 * Holds the resume state for a suspended call to the static PaymentSheetLayoutViewModel.loadState.
 */
package app.startup2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl
{
    public final PaymentSheetLayoutViewModel owner;

    public int activeFlags;

    public String key;

    public PaymentSheetLayoutViewModel stateHolder;

    public Object result;

    public StateContinuation(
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

        // After storing the result and setting the top bit of activeFlags, loadState is re-entered
        // with the owner, a null argument and this continuation.
        Object output = PaymentSheetLayoutViewModel.loadState( owner, null, this );

        return output;
    }
}
