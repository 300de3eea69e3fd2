/*
 * Inflates a layout holding a PrimaryButton and styles that button from the default theme; invoke
 * has the shape of a view-binding inflate function, taking an inflater, a parent and an attach
 * flag. The button it finds is written into the shared MutableState so code holding that state can
 * reach the view. The root and the button are returned together in a RootViewHolder. The
 * background color comes from the selection handler's button config when set, otherwise from the
 * theme.
 */
package app.payment.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import paymentsheet.ui.RootViewHolder;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import app.core.ViewFinder;
import lambdas.ComposeLambda3;
import androidx.compose.runtime.MutableState;
import app.taxi.state.PaymentSelectionHandler;
import theme.PrimaryButtonStyle;
import theme.ThemeColors;
import theme.ThemeDefaults;
import theme.ThemeResources;

public final class ButtonInflater implements ComposeLambda3 {
    public final Context context;
    public final PaymentSelectionHandler selectionHandler;
    public final MutableState buttonState;

    public ButtonInflater(PaymentSelectionHandler paymentSelectionHandler, Context context, MutableState mutableState) {
        this.context = context;
        this.selectionHandler = paymentSelectionHandler;
        this.buttonState = mutableState;
    }

    @Override // lambdas.ComposeLambda3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        // Inflating with attachToParent false still lets the parent supply layout params; the
        // explicit addView below attaches only when the caller asked for it.
        View rootView = inflater.inflate(2131558711, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int buttonId = 2131362543;
        PrimaryButton primaryButton = (PrimaryButton) ViewFinder.findView(rootView, 2131362543);
        // A layout without the button fails fast with a NullPointerException naming the missing
        // resource, instead of returning a holder with a null button.
        if (primaryButton == null) {
            StringBuilder sb = new StringBuilder("Missing required view with ID: ");
            String resourceName = rootView.getResources().getResourceName(buttonId);
            sb.append(resourceName);
            throw new NullPointerException(sb.toString());
        }
        RootViewHolder rootViewHolder = new RootViewHolder((FrameLayout) rootView, primaryButton);
        this.buttonState.setValue(primaryButton);
        ThemeResources themeResources = ThemeDefaults.DEFAULT;
        ColorStateList colorStateList = this.selectionHandler.buttonConfig.backgroundColor;
        // A null config color falls back to a single-color list built from the theme's background
        // color.
        if (colorStateList == null) {
            colorStateList = ColorStateList.valueOf(ThemeColors.backgroundColor(themeResources, this.context));
        }
        Context context = primaryButton.getContext();
        PrimaryButtonStyle primaryButtonStyle = themeResources.primaryButton;
        // Style dimensions are multiplied by display density to turn them into pixels; a corner
        // radius of 6 at density 2.0 stores 12, and the border stroke width is scaled the same
        // way.
        float density = context.getResources().getDisplayMetrics().density;
        primaryButton.j = primaryButtonStyle.cornerRadius * density;
        float density2 = primaryButton.getContext().getResources().getDisplayMetrics().density;
        primaryButton.k = primaryButtonStyle.borderStrokeWidth * density2;
        primaryButton.l = ThemeColors.borderColor(themeResources, primaryButton.getContext());
        primaryButton.g.e.setImageTintList(ColorStateList.valueOf(ThemeColors.iconTint(themeResources, primaryButton.getContext())));
        // The same color list is both stored on the button and applied as its background tint.
        primaryButton.a = colorStateList;
        primaryButton.setBackgroundTintList(colorStateList);
        primaryButton.m = ThemeColors.textColor(themeResources, primaryButton.getContext());
        primaryButton.n_2 = ThemeColors.strokeColor(themeResources, primaryButton.getContext());
        return rootViewHolder;
    }
}
