/*
 * No-argument action that runs first and then second with the stored SheetInputState, returning
 * Unit. The order is fixed: if first throws, second does not run. Every kind value makes the same
 * two calls, since default shares case 0 and case 1 repeats it.
 */
package app.startup2;

import kotlin.Unit;

import app.parcel4.SheetInputState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class SequentialAction implements Function0
{
    public final int kind;

    public final Function0 first;
    public final Function1 second;
    public final SheetInputState argument;

    public SequentialAction( Function0 first, Function1 second, SheetInputState argument, int kind )
    {
        this.kind = kind;

        this.first = first;
        this.second  = second;
        this.argument    = argument;
    }

    @Override
    public final Object invoke()
        {
            switch( this.kind )
            {
                default:
                case 0:
                {
                    this.first.invoke();

                    this.second.invoke( this.argument );

                    return Unit.INSTANCE;
                }

                case 1:
                {
                    this.first.invoke();

                    this.second.invoke( this.argument );

                    return Unit.INSTANCE;
                }
            }
        }
}
