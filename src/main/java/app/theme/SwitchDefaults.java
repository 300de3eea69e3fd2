/*
 * Switch picks checkedStyle or uncheckedStyle and hands it to the wrapped content through
 * switchShape and a ComposeDispatcher.
 */
package app.theme;

import app.navigation.ServiceFactory;
import app.intercom.ui.LiveDataState;

import app.checkout.ComposeDispatcher;

import D0.d1_2;
import D0.m_2;
import D0.q_2;
import D0.w0;

import app.core.SystemTheme;

import L0.b;
import L0.c_2;

public abstract class SwitchDefaults {

    // Local that carries the current ButtonStyle to the wrapped content
    public static final d1_2 switchShape =
            new d1_2(new ServiceFactory(8));

    public static final float trackWidth = 48f;

    public static final float trackHeight = 56f;

    public static final float thumbSize = 56f;

    public static final float thumbPadding = 20f;

    public static final void Switch(boolean checked, b content, m_2 composer, int changed) {
        q_2 composerImpl = (q_2) composer;
        composerImpl.X(-1857868198);
        // With changed = 0, (0 | 2) & 19 = 2, which is not 18, so the body runs. changed = 16
        // gives 18, and the outcome then depends on composerImpl.C().
        if ((((changed | 2) & 19) != 18) || !composerImpl.C()) {
            composerImpl.R();
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.P();
            } else {
                // Unless the lowest bit of changed is set and A() is false, checked is replaced by
                // SystemTheme.isDark. A dark theme therefore selects checkedStyle whatever the
                // caller passed.
                checked = SystemTheme.isDark(composerImpl);
            }
            composerImpl.q();

            ButtonStyle style = checked ? ButtonStyles.checkedStyle : ButtonStyles.uncheckedStyle;

            D0.d_2.a(switchShape.a(style), c_2.d(1231946522, composerImpl,
                    new ComposeDispatcher(11, style, content)
            ), composerImpl, 56);

        } else {
            composerImpl.P();
        }
        w0 y = composerImpl.t();
        if (y != null) {
            // The callback keeps checked as it stands here, which may already be the dark-theme
            // result.
            y.d = new LiveDataState(checked, content, changed, 1);
        }
    }
}
