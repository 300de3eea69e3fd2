package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tormevan.app.R;

/**
 * View binding shared by two layouts; variant says which: 0 is activity_main (the root
 * RelativeLayout and its compose_view), 1 is fragment_map (its root and the map_overlay view).
 */
public final class ActivityBinding implements ViewBinding {
    public final View root;
    public final View child;
    public final int variant;

    public ActivityBinding(View root, View child, int variant) {
        this.root = root;
        this.child = child;
        this.variant = variant;
    }

    /**
     * Binds fragment_map's root view; a missing overlay fails at once, naming the absent id.
     */
    public static ActivityBinding bind(View view) {
        View overlay = ViewBindings.findChildViewById(view, R.id.map_overlay);
        if (overlay == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.map_overlay));
        }
        return new ActivityBinding(view, overlay, 1);
    }

    /**
     * activity_main's ComposeView (variant 0).
     */
    public View getComposeView() {
        return this.child;
    }

    /**
     * fragment_map's overlay view (variant 1).
     */
    public View getOverlay() {
        return this.child;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
