package app.ui.content;

import D0.m_2;

import app.ui.sheet.i_2;

import app.ui.payment.PaymentScreenKt;

import Zg.z_2;

import f4.n;

import ph.f_2;

public final class ContentLambda implements f_2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((i_2) obj, (n) obj2, (m_2) obj3, ((Number) obj4).intValue());
        return z_2.a;
    }

    /**
     * Ignores scope and back stack entry; always renders PaymentScreen with default arguments.
     */
    public final void invoke(i_2 composeScope, n navBackStackEntry, m_2 composer, int i) {
        PaymentScreenKt.PaymentScreen(null, composer, 0);
    }
}
