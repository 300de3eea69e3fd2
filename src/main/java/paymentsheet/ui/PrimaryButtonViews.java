/*
 * Groups the views of a primary button layout: the PrimaryButton, two ImageViews, a
 * CircularProgressIndicator and a ComposeView, all supplied through the constructor. getRoot
 * returns the PrimaryButton, so the binding's root is the button itself rather than a separate
 * container.
 */
package paymentsheet.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

import androidx.viewbinding.ViewBinding;

public final class PrimaryButtonViews implements ViewBinding {
    public final PrimaryButton primaryButton;
    public final ImageView imageView;
    public final CircularProgressIndicator progressIndicator;
    public final ComposeView composeView;
    public final ImageView iconView;

    public PrimaryButtonViews(PrimaryButton primaryButton, ImageView imageView, CircularProgressIndicator progressIndicator, ComposeView composeView, ImageView iconView) {
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.progressIndicator = progressIndicator;
        this.composeView = composeView;
        this.iconView = iconView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.primaryButton;
    }
}
