/*
 * No-argument action that calls a stored one-argument callback with a stored SheetInputState and
 * returns Unit. It lets a Function1 be handed to code expecting a Function0; both kind branches
 * make the same call, so kind does not change behaviour.
 */
package app.startup2;

import kotlin.Unit;

import app.parcel4.SheetInputState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class InvokeWithArg implements Function0
{
    public final int kind;

    public final Function1 callback;
    public final SheetInputState argument;

    public InvokeWithArg( Function1 callback, SheetInputState argument, int kind )
        {
            this.kind = kind;

            this.callback = callback;
            this.argument = argument;
        }

    @Override
    public final Object invoke()
        {
            switch( this.kind )
            {
                case 0:
                {
                    this.callback.invoke( this.argument );

                    return Unit.INSTANCE;
                }

                default:
                {
                    this.callback.invoke( this.argument );

                    return Unit.INSTANCE;
                }
            }
        }
}
