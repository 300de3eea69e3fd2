package app.conversation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.font.FontWeight;

import app.compat.calls.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A text field's label or placeholder, kinds 12 and 14 of the merged
 * app.conversation.ui.TextContentLambda: the text in material3's Text, in medium weight for kind 12
 * (a placeholder) and in the default style for kind 14 (a label). It is skipped when nothing
 * changed and the composer may skip.
 */
public final class LabelTextContent implements Function2 {
    public final int kind;
    public final String text;

    public LabelTextContent(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            if (this.kind == 12) {
                Text.Text(this.text, null, 0L, 0L, new FontWeight(500), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
            } else {
                Text.Text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
