/*
 * Resume state for a suspended suspendForResult call on its owner, adapting that call's plain
 * return into a Result.
 */
package app.startup2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import base.Result;

public final class SuspendForResultContinuation extends ContinuationImpl
{
    public final PaymentSheetLayoutViewModel owner;

    public int activeFlags;

    public Object result;

    public SuspendForResultContinuation(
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

        Object intermediate = owner.suspendForResult( null, this );

        // A suspension marker must pass through unwrapped so the caller stays suspended; any other
        // value is boxed in a new Result.
        if( intermediate == CoroutineSingletons.COROUTINE_SUSPENDED )
        {
            return intermediate;
        }

        return new Result( intermediate );
    }
}
