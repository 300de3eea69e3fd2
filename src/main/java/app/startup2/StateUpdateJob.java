/*
 * Coroutine body that writes a DateField into the PaymentFormUiState held by a view model's state
 * flow. create copies the holder and records the incoming DateField in value, and invoke starts
 * that copy at once with Unit. invokeSuspend then swaps in a copy of the current state built
 * around that DateField.
 */
package app.startup2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import form.DateField;

import kotlin.ResultKt;

import app.ui.state.StateFlowHolder;

import kotlin.jvm.functions.Function2;

public final class StateUpdateJob extends SuspendLambda implements Function2
{
    public Object value;

    public final PaymentSheetLayoutViewModel holder;

    public StateUpdateJob( PaymentSheetLayoutViewModel holder, Continuation completion )
    {
        super( 2, completion );

        this.holder = holder;
    }

    @Override
    public final Continuation create( Object value, Continuation completion )
        {
            StateUpdateJob that = new StateUpdateJob( this.holder, completion );

            that.value = value;

            return that;
        }

    @Override
    public final Object invoke( Object scope, Object completion )
        {
            StateUpdateJob that = (StateUpdateJob) create( (DateField) scope, (Continuation) completion );

            Unit unit = Unit.INSTANCE;

            that.invokeSuspend( unit );

            return unit;
        }

    @Override
    public final Object invokeSuspend( Object result )
        {
            ResultKt.throwOnFailure( result );

            DateField state = (DateField) this.value;

            StateFlowHolder stateFlowHolder = this.holder.stateFlow;

            Object value;

            // Retry until the copied state replaces the value it was made from.

            do
            {
                // Each pass rereads the current value, so an update made by another writer between
                // the read and compareAndSet is not lost. copy gets the DateField in one position
                // and the constant 1791, with nulls and false elsewhere; copy decides which fields
                // survive.
                value = stateFlowHolder.getValue();
            }
            while ( !stateFlowHolder.compareAndSet( value, PaymentFormUiState.copy( (PaymentFormUiState) value, null, null, false, null, null, state, null, null, 1791 ) ) );

            return Unit.INSTANCE;
        }
}
