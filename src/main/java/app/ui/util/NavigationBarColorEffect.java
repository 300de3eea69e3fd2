package app.ui.util;

import W0.Color;
import W0.T_2;

import Zg.Unit;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import m.N_2;

import n2.A0_2;
import n2.B0_2;
import n2.C0_2;
import n2.y0;
import n2.z0_2;

import ph.Function0;

/**
 * Side effect that applies the navigation bar icon style, contrast flag and color to the activity
 * window; it does nothing when there is no activity or window.
 */
public final class NavigationBarColorEffect implements Function0 {
    public final Activity activity;
    public final View view;
    public final boolean darkIcons;
    public final boolean contrastEnforced;
    public final AlphaBlendFunction colorTransform;
    public final long color;

    public NavigationBarColorEffect(Activity activity, View view, boolean darkIcons, boolean contrastEnforced, AlphaBlendFunction colorTransform, long color) {
        this.activity = activity;
        this.view = view;
        this.darkIcons = darkIcons;
        this.contrastEnforced = contrastEnforced;
        this.colorTransform = colorTransform;
        this.color = color;
    }

    @Override
    public final Object invoke() {
        N_2 viewWrapper;
        c2.h_2 insetsController;
        Activity activity = this.activity;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                viewWrapper = new N_2(this.view);
                // The same SDK-ordered choice of controller as the status bar effect; the order
                // must stay newest first.
                int i = Build.VERSION.SDK_INT;
                if (i >= 35) {
                    insetsController = new C0_2(window, viewWrapper);
                } else {
                    if (i >= 30) {
                        insetsController = new B0_2(window, viewWrapper);
                    } else if (i >= 26) {
                        insetsController = new A0_2(window, viewWrapper);
                    } else if (i >= 23) {
                        insetsController = new z0_2(window, viewWrapper);
                    } else {
                        insetsController = new y0(window, viewWrapper);
                    }
                }
                boolean dark = this.darkIcons;
                insetsController.h(dark);
                // setNavigationBarContrastEnforced exists only from API 29, so older devices skip
                // it.
                if (i >= 29) {
                    window.setNavigationBarContrastEnforced(this.contrastEnforced);
                }
                long navigationBarColor = this.color;
                // Icons could not be made dark, so the color is adjusted to keep them readable
                if (dark && !insetsController.d()) {
                    navigationBarColor = ((Color) this.colorTransform.invoke(new Color(navigationBarColor))).a;
                }
                // The packed long color is converted to an ARGB int for the window.
                window.setNavigationBarColor(T_2.F(navigationBarColor));
            }
        }
        return Unit.INSTANCE;
    }
}
