/*
 * Stateless four-argument function, shared through INSTANCE. It renders the quiz screen with the
 * Composer from its third argument and returns Unit.
 */
package app.subscriptions;

import androidx.compose.runtime.Composer;

import app.ui.components.QuizPageKt;

import kotlin.Unit;

public final class SubscriptionsFaqContent implements kotlin.jvm.functions.Function4 {

    public static final SubscriptionsFaqContent INSTANCE = new SubscriptionsFaqContent();

    public SubscriptionsFaqContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((Number) obj4).intValue();
        // The first two arguments play no part; showQuizScreen always receives null and 0 here.
        QuizPageKt.showQuizScreen(null, (Composer) obj3, 0);
        return Unit.INSTANCE;
    }
}
