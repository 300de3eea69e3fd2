package app.wallet;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda of the wallet's manage-cards button, kind 15 of the merged
 * app.conversation.ui.TextContentLambda: it draws WalletCardsAction with the captured text, and
 * skips when nothing changed.
 */
public final class WalletCardsActionContent implements Function2 {
    public final int kind;
    public final String text;

    public WalletCardsActionContent(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            WalletCardsActionKt.WalletCardsAction(this.text, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
