/*
 * When the previous animation ends, starts a 1500 ms rotation animator on the view and passes
 * completion to an AnimatorCallbackListener built with onComplete. Only the end callback acts;
 * start, cancel and repeat do nothing.
 */
package app.payment.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import app.ride.ActionRunner;
import app.ride.animation.AnimationTiming;
import app.ride.animation.AnimatorCallbackListener;

public final class RotationAnimatorListener implements Animator.AnimatorListener {
    public final AnimationTiming timing;
    public final View view;
    public final ActionRunner onComplete;

    public RotationAnimatorListener(
            AnimationTiming timing,
            View view,
            ActionRunner onComplete
    ) {
        this.timing = timing;
        this.view = view;
        this.onComplete = onComplete;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The rotation runs from 0 to 0, so the view's angle stays the same for the full 1500 ms
        // before the listener built with onComplete fires.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", new float[]{0f, 0f});
        rotation.setDuration(1500L);
        rotation.addListener(new AnimatorCallbackListener(1, onComplete));
        rotation.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
