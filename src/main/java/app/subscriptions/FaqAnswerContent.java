package app.subscriptions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import tormevan.rider.data.subscription.Question;

/**
 * The animated answer of an opened FAQ row, kind 9 of the merged app.payment.ComposeScreenContent:
 * it draws FaqAnswer for the captured question (the animation scope and changed flags go unused).
 */
public final class FaqAnswerContent implements Function3 {
    public final int variant;
    public final Object payload;

    public FaqAnswerContent(int variant, Object payload) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object changed) {
        Composer composer = (Composer) obj;
        FaqAnswerKt.FaqAnswer((Question) this.payload, composer, 0);
        return Unit.INSTANCE;
    }
}
