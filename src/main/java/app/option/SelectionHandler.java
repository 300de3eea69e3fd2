package app.option;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The semantics of WebPaymentUtils.SelectableOption: the option's label is its content
 * description and the selected or not selected text its state description.
 */
public final class SelectionHandler implements Function1 {
    public final String label;
    public final String stateDescription;
    public final int kind;

    public SelectionHandler(String label, String stateDescription, int kind) {
        this.label = label;
        this.stateDescription = stateDescription;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        SemanticsPropertiesKt.setContentDescription(receiver, this.label);
        SemanticsPropertiesKt.setStateDescription(receiver, this.stateDescription);
        return Unit.INSTANCE;
    }
}
