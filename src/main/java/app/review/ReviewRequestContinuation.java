/*
 * A suspend block that launches the Play review flow and then tells the owner a request was made.
 * invoke builds a fresh copy through create with the same captured review info, manager, context,
 * owner and enabled state, and runs its body once with Unit. The body does nothing unless a
 * ReviewInfo is present and the enabled state currently holds true. When both hold, the activity
 * is resolved from the context and used to launch the review flow.
 */
package app.review;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import app.ui.payment.AndroidUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import android.app.Activity;
import android.content.Context;

public final class ReviewRequestContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    /**
     * Must hold a Boolean. It is read on each run, so a change to it affects the next run rather
     * than being fixed at construction.
     */
    public final MutableState $enabled$delegate;
    public final ReviewOwner $owner;
    public final ReviewManager $reviewManager;
    public final ReviewInfo $reviewInfo;

    public ReviewRequestContinuation(ReviewInfo reviewInfo, ReviewManager reviewManager, Context context, ReviewOwner owner, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$reviewInfo = reviewInfo;
        this.$reviewManager = reviewManager;
        this.$context = context;
        this.$owner = owner;
        this.$enabled$delegate = mutableState;
    }

    @Override // coroutine.impl.ArityLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine scope argument is not kept; only the captured values and the new
        // continuation are passed on.
        return new ReviewRequestContinuation(this.$reviewInfo, this.$reviewManager, this.$context, this.$owner, this.$enabled$delegate, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReviewRequestContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object obj) {
        Activity m;
        ResultKt.throwOnFailure(obj);
        ReviewInfo reviewInfo = this.$reviewInfo;
        // Both conditions must hold. For example, with reviewInfo null and enabled true, nothing
        // is launched and onReviewRequested is not called.
        if (reviewInfo != null && ((Boolean) this.$enabled$delegate.getValue()).booleanValue()) {
            m = AndroidUtils.findActivity(this.$context);
            ReviewManager reviewManager = this.$reviewManager;
            // The review manager opens Play's review dialog over the activity; a no-op review
            // info opens none.
            reviewManager.launchReviewFlow(m, reviewInfo);
            // Runs right after the launch, so the owner is notified whether or not a dialog was
            // shown.
            this.$owner.onReviewRequested();
        }
        return Unit.INSTANCE;
    }
}
