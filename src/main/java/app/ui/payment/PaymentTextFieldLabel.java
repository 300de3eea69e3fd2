package app.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The label of PaymentTextField's text field, kind 13 of the merged
 * app.conversation.ui.TextContentLambda: the label text drawn as a SectionHeading, skipped while
 * the composer may skip.
 */
public final class PaymentTextFieldLabel implements Function2 {
    public final String text;

    public PaymentTextFieldLabel(String text) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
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
