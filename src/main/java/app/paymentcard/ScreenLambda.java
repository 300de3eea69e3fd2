package app.paymentcard;

import D0.m_2;

import app.ui.payment.AddCardDialogKt;

import Zg.z_2;

import f4.n;

import ph.e_2;

public final class ScreenLambda implements e_2 {
    public static final ScreenLambda INSTANCE = new ScreenLambda();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((n) obj, (m_2) obj2, ((Number) obj3).intValue());
        return z_2.a;
    }

    /**
     * Ignores the back stack entry and always shows AddCardDialog with default arguments.
     */
    public final void invoke(n navBackStackEntry, m_2 composer, int i) {
        AddCardDialogKt.AddCardDialog(null, composer, 0);
    }
}
