/*
 * Holds the resume state for a suspended handleRequest call on its owner.
 */
package app.startup2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sheet.SheetInputState;

public final class ResumeContinuation extends ContinuationImpl
{
    public final PaymentSheetLayoutViewModel owner;

    public int activeFlags;

    public SheetInputState request;

    public PaymentSheetLayoutViewModel stateHolder;

    public Object result;

    public ResumeContinuation(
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

        // Sets the top bit of activeFlags while keeping the lower bits, then re-enters
        // handleRequest with a null first argument and this object; its return, including any
        // suspension marker, is passed back unchanged.
        activeFlags |= Integer.MIN_VALUE;

        Object output = owner.handleRequest( null, this );

        return output;
    }
}
