/*
 * A view binding whose root is a FrameLayout. The constructor also takes a PrimaryButton but keeps
 * only the FrameLayout, which getRoot returns.
 */
package paymentsheet.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.stripe.android.paymentsheet.ui.PrimaryButton;

import androidx.viewbinding.ViewBinding;

public final class RootViewHolder implements ViewBinding {
    public final FrameLayout root;

    public RootViewHolder(FrameLayout root, PrimaryButton payButton) {
        this.root = root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
