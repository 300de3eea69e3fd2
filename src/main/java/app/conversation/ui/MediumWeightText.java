package app.conversation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.font.FontWeight;

import app.compat.calls.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A text in medium weight (500), otherwise in the surrounding style: the access code field's
 * placeholder (kind 12 of the merged app.conversation.ui.TextContentLambda).
 */
public final class MediumWeightText implements Function2 {
    public final String text;

    public MediumWeightText(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            Text.Text(this.text, null, 0L, 0L, new FontWeight(500), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
