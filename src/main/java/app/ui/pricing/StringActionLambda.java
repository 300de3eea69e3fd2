/*
 * Zero-argument action that hands a captured string to a captured callback, with the branch chosen
 * by kind.
 */
package app.ui.pricing;

import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StringActionLambda implements functions.Function0 {

    public final int kind;

    public final Function1 action;

    public final String value;

    public StringActionLambda(int kind, String value, Function1 action) {
        this.kind = kind;
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 action = this.action;
        String value = this.value;
        // Kinds 0 and 1 behave the same, calling action with value and returning Unit; any other
        // kind returns whatever ChoicePillKt.b gives for value and action.
        switch (this.kind) {
            case 0:
                action.invoke(value);
                return unit;
            case 1:
                action.invoke(value);
                return unit;
            default:
                return ChoicePillKt.b(value, action);
        }
    }
}
