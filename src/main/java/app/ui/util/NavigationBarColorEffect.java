/*
 * Writes a navigation bar color and icon style to the host activity's window when invoked, and
 * does nothing if there is no activity or no window. It asks the insets controller for dark icons,
 * sets contrast enforcement where the platform offers it, then reads the appearance back; when
 * dark icons were requested but not granted, the color is passed through colorTransform before it
 * is written. Every value comes from the constructor, so one instance always applies the same
 * settings.
 */
package app.ui.util;

import app.compat.calls.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.functions.Function0;

public final class NavigationBarColorEffect implements Function0 {
    public final Activity activity;
    public final View view;
    public final boolean darkIcons;
    public final boolean contrastEnforced;
    public final AlphaBlendFunction colorTransform;
    /**
     * Packed Compose color value, not an ARGB int; it is converted with toArgb just before it
     * reaches the window.
     */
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
        SoftwareKeyboardControllerCompat viewWrapper;
        WindowInsetsControllerCompat insetsController;
        Activity activity = this.activity;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                viewWrapper = new SoftwareKeyboardControllerCompat(this.view);
                int i = Build.VERSION.SDK_INT;
                if (i >= 35) {
                    insetsController = new WindowInsetsControllerCompat(window, this.view);
                } else {
                    if (i >= 30) {
                        insetsController = new WindowInsetsControllerCompat(window, this.view);
                    } else if (i >= 26) {
                        insetsController = new WindowInsetsControllerCompat(window, this.view);
                    } else if (i >= 23) {
                        insetsController = new WindowInsetsControllerCompat(window, this.view);
                    } else {
                        insetsController = new WindowInsetsControllerCompat(window, this.view);
                    }
                }
                boolean dark = this.darkIcons;
                // Passing true requests a light bar appearance, meaning dark icons; the setting is
                // read back below because the platform may not apply it.
                insetsController.setAppearanceLightNavigationBars(dark);
                if (i >= 29) {
                    // The Window method exists only from API 29, so on older versions the flag is
                    // not applied.
                    window.setNavigationBarContrastEnforced(this.contrastEnforced);
                }
                long navigationBarColor = this.color;
                // Icons could not be made dark, so the color is adjusted to keep them readable
                if (dark && !insetsController.isAppearanceLightNavigationBars()) {
                    navigationBarColor = Color.getValue((androidx.compose.ui.graphics.Color) this.colorTransform.invoke(Color.box(navigationBarColor)));
                }
                window.setNavigationBarColor(Color.toArgb(navigationBarColor));
            }
        }
        return Unit.INSTANCE;
    }
}
