/*
 * Finishes a DecorActionBar show or hide animation. On end it clears the owner's running
 * animation. For variant 0 it also hides the container, delivers any deferred action-mode destroy
 * and requests fresh window insets.
 */
package app.ui2;

import actionmode.ActionModeCallback;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionModeCleanup extends common.AnimationListener {
    public final int variant;
    public final DecorActionBar owner;

    public ActionModeCleanup(DecorActionBar owner, int variant) {
        super();
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd() {
        DecorActionBar actionBar = this.owner;
        switch (this.variant) {
            case 0:
                // Content offsets are zeroed only when content animations are on and a content
                // view exists; the container's translation is reset inside the same check.
                if (actionBar.contentAnimations) {
                    View view = actionBar.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        actionBar.containerView.setTranslationY(0.0f);
                    }
                }
                // The container is hidden (8 is View.GONE) and its transitioning flag is cleared
                // before the deferred callback runs.
                actionBar.containerView.setVisibility(8);
                actionBar.containerView.setTransitioning(false);
                actionBar.currentShowAnim = null;
                // A destroy held back until this animation ended is delivered once. Both the
                // callback and its mode are then cleared so it cannot fire again.
                ActionModeCallback destroyCallback = actionBar.deferredModeDestroyCallback;
                if (destroyCallback != null) {
                    destroyCallback.onDestroyActionMode(actionBar.deferredDestroyActionMode);
                    actionBar.deferredDestroyActionMode = null;
                    actionBar.deferredModeDestroyCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = actionBar.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap animatorMap = viewcompat.ViewCompatHelper.animatorMap;
                    viewcompat.InsetsHelper.requestApplyInsets(actionBarOverlayLayout);
                }
                return;
            // Every other variant only clears the running animation and asks the container to lay
            // out again.
            default:
                actionBar.currentShowAnim = null;
                actionBar.containerView.requestLayout();
                return;
        }
    }
}
