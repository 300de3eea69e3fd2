/*
 * Chains animations. When a view animation ends, the view is kept visible and slid sideways with
 * an ObjectAnimator. When that slide ends, RotationAnimatorListener starts a timed step that leads
 * to onComplete. Visibility is set to VISIBLE both at start and at end.
 */
package app.payment.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;

import app.ride.ActionRunner;
import app.ride.animation.AnimationTiming;

public final class SlideOutAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final AnimationTiming timing;
    public final int shift;
    public final ActionRunner onComplete;

    public SlideOutAnimationListener(
            View view,
            AnimationTiming timing,
            int shift,
            ActionRunner onComplete
    ) {
        this.view = view;
        this.timing = timing;
        this.shift = shift;
        this.onComplete = onComplete;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
        // Example: with left 100, right 300 and shift 400, the center is 200 and the target is
        // -(200 - 200) = 0; with shift 200 it is -(200 - 100) = -100.
        float left = view.getLeft();
        // Moves the view left until its center sits at half of the given shift.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view,
                "translationX",
                new float[]{0f, -((((view.getRight() - view.getLeft()) / 2f) + left)
                        - (((float) shift) / 2f))}
        );
        // The slide takes its duration from the shared timing, while the following rotation step
        // uses a fixed 1500 ms.
        animator.setDuration(timing.duration);
        animator.addListener(new RotationAnimatorListener(timing, view, onComplete));
        animator.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
