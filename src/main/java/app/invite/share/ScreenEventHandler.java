package app.invite.share;

import payment.ui.PaymentScreenKt;

import Zg.z_2;

/**
 * Stateless singleton that ignores scope, entry and changed, always passing null and 0 to
 * paymentContent.
 */
public final class ScreenEventHandler implements ph.f_2 {
    public static final ScreenEventHandler INSTANCE = new ScreenEventHandler();

    @Override
    public final Object invoke(Object scope, Object entry, Object composerObject, Object changed) {
        D0.m_2 composer = (D0.m_2) composerObject;
        PaymentScreenKt.paymentContent(null, composer, 0);
        return z_2.a;
    }
}
