package app.ui.errors;

import app.core.UiHelpers;

public final class ContentLambda implements ph.e_2 {
    public static final ContentLambda instance = new ContentLambda();

    @Override
    public final Object invoke(Object firstarg, Object secondarg, Object thirdarg) {
        f4.n entry = (f4.n) firstarg;
        D0.m_2 composer = (D0.m_2) secondarg;
        ((Number) thirdarg).intValue();
        UiHelpers.showPaymentErrorDialog(null, composer, 0);
        return Zg.z_2.a;
    }
}
