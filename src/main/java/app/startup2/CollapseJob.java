/*
 * Coroutine body that clears focus state on a BlockData when the captured PaymentFormUiState asks
 * for it. create makes a fresh copy bound to a new completion, invoke starts that copy at once
 * with Unit, and invokeSuspend does the work in one step with no suspension point.
 */
package app.startup2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import unnamed.CanvasUtils;

import input.BlockData;

import kotlin.jvm.functions.Function2;

public final class CollapseJob extends SuspendLambda implements Function2
{
    public final PaymentFormUiState state;

    public final BlockData blockData;

    public CollapseJob( PaymentFormUiState state, BlockData blockData, Continuation completion )
    {
        super( 2, completion );

        this.state = state;
        this.blockData      = blockData;
    }

    @Override
    public final Continuation create( Object value, Continuation completion )
        {
            CollapseJob that = new CollapseJob( this.state, this.blockData, completion );

            return that;
        }

    @Override
    public final Object invoke( Object scope, Object completion )
        {
            // The scope argument is only cast, not stored; the copy runs synchronously, and invoke
            // returns Unit whatever invokeSuspend returns.
            CollapseJob that = (CollapseJob) create( (CoroutineScope) scope, (Continuation) completion );

            Unit unit = Unit.INSTANCE;

            that.invokeSuspend( unit );

            return unit;
        }

    @Override
    public final Object invokeSuspend( Object result )
        {
            // Rethrows if the resumed result holds a failure, so focus is never touched after an
            // error.
            ResultKt.throwOnFailure( result );

            if( this.state.shouldClearFocus )
                CanvasUtils.clearFocusState( this.blockData );

            return Unit.INSTANCE;
        }
}
