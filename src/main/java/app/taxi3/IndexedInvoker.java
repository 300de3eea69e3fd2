/*
 * Adapts a two-argument callback into a one-argument text-change handler: it passes the fixed
 * index first and the new TextFieldValue second, so each field reports its position.
 */
package app.taxi3;

import kotlin.jvm.functions.Function1;

public final class IndexedInvoker implements Function1 {

    public final kotlin.jvm.functions.Function2 action;

    public final int index;

    public IndexedInvoker(kotlin.jvm.functions.Function2 function2, int i) {
        this.action = function2;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-TextFieldValue argument throws ClassCastException before the callback runs.
        androidx.compose.ui.text.input.TextFieldValue value = (androidx.compose.ui.text.input.TextFieldValue) obj;
        Integer boxedIndex = Integer.valueOf(this.index);
        this.action.invoke(boxedIndex, value);
        return kotlin.Unit.INSTANCE;
    }
}
