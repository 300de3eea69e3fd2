/*
 * Writes a status bar color and icon style to the host activity's window when invoked, and returns
 * without action when the activity or its window is null. It requests dark or light icons from the
 * insets controller, then checks whether the request took effect; if dark icons were asked for and
 * the controller still reports a dark appearance, the color is run through colorTransform first.
 * All inputs are fixed at construction, so repeated calls write the same values.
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

public final class StatusBarColorEffect implements Function0 {
    public final Activity activity;
    public final View view;
    public final boolean darkIcons;
    public final AlphaBlendFunction colorTransform;
    /**
     * Packed Compose color value, turned into the int the Window API expects only at the final
     * step.
     */
    public final long color;

    public StatusBarColorEffect(Activity activity, View view, boolean darkIcons, AlphaBlendFunction colorTransform, long color) {
        this.activity = activity;
        this.view = view;
        this.darkIcons = darkIcons;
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
                // true asks for dark status bar icons; the value is read back below because the
                // platform may not honor it.
                insetsController.setAppearanceLightStatusBars(dark);
                long statusBarColor = this.color;
                // Icons could not be made dark, so the color is adjusted to keep them readable
                if (dark && !insetsController.isAppearanceLightStatusBars()) {
                    statusBarColor = Color.getValue((androidx.compose.ui.graphics.Color) this.colorTransform.invoke(Color.box(statusBarColor)));
                }
                // toArgb converts the packed color to the ARGB int that setStatusBarColor takes.
                window.setStatusBarColor(Color.toArgb(statusBarColor));
            }
        }
        return Unit.INSTANCE;
    }
}
