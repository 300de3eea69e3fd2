package app.option;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The text of WebPaymentUtils.SelectableOption, kind 7 of the merged
 * app.conversation.ui.TextContentLambda (the text 4 dp from the start), skipped when nothing
 * changed.
 */
public final class OptionDescriptionContent implements Function2 {
    public final int kind;
    public final String text;

    public OptionDescriptionContent(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            SelectableOptionParts.OptionDescription(this.text, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
