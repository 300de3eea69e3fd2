/*
 * No-argument action that calls the callback once with the stored argument boxed as an Integer and
 * returns Unit.
 */
package app.taxi3;

import kotlin.jvm.functions.Function1;

public final class IntConsumerAction implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public final Function1 callback;

    public final int argument;

    public IntConsumerAction(Function1 function1, int mode, int argument) {
        this.mode = argument;
        this.callback = function1;
        this.argument = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and every other mode lead to the same single callback call with argument.
        switch (this.mode) {
            case 0:
                Integer boxedArgument = Integer.valueOf(this.argument);
                this.callback.invoke(boxedArgument);
                return kotlin.Unit.INSTANCE;
            default:
                Integer boxedArgument2 = Integer.valueOf(this.argument);
                this.callback.invoke(boxedArgument2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
