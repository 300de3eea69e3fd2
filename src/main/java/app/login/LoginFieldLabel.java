package app.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.compat.calls.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The text that a login form field shows while it is empty: the text alone, in the field's style
 * (kind 14 of the merged app.conversation.ui.TextContentLambda).
 */
public final class LoginFieldLabel implements Function2 {
    public final String text;

    public LoginFieldLabel(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            Text.Text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
