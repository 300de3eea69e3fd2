package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.payment.PaymentTextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The label of PaymentTextField's text field: the heading's text as PaymentTextField.SectionHeading,
 * skipped when nothing changed and the composer is skipping. Kind 13 of the merged
 * app.conversation.ui.TextContentLambda.
 */
public final class SectionHeadingLabel implements Function2 {
    public final int kind;
    public final String text;

    public SectionHeadingLabel(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            PaymentTextField.SectionHeading(this.text, composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
