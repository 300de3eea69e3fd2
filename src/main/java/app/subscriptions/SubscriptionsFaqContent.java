package app.subscriptions;

import D0.m_2;

import app.ui.components.QuizPage;

import Zg.z_2;

public final class SubscriptionsFaqContent implements ph.f_2 {

    public static final SubscriptionsFaqContent INSTANCE = new SubscriptionsFaqContent();

    public SubscriptionsFaqContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((Number) obj4).intValue();
        // The other arguments are ignored and the quiz screen is always shown with a null first
        // argument.
        QuizPage.showQuizScreen(null, (m_2) obj3, 0);
        return z_2.a;
    }
}
