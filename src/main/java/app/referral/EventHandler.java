package app.referral;

import app.logging.DeleteCustomerDialogs;

import D0.m_2;

import Zg.z_2;

/**
 * Stateless singleton that ignores entry and changed, always passing null and 0 to content.
 */
public final class EventHandler implements ph.e_2 {
    public static final EventHandler INSTANCE = new EventHandler();

    @Override
    public final Object invoke(Object entry, Object composerObject, Object changed) {
        m_2 composer = (m_2) composerObject;
        DeleteCustomerDialogs.content(null, composer, 0);
        return z_2.a;
    }
}
