package app.ui.corporate;

import D0.m_2;

import Zg.z_2;

import app.ui.components.AccountDeleteDialogKt;

/**
 * Singleton that renders AccountDeleteDialog with a null view model; the first and third arguments
 * are ignored.
 */
public final class PlaceholderComposable implements ph.e_2 {
    public static final PlaceholderComposable INSTANCE = new PlaceholderComposable();

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        m_2 composer = (m_2) p1;
        AccountDeleteDialogKt.AccountDeleteDialog(null, composer, 0);
        return z_2.a;
    }
}
