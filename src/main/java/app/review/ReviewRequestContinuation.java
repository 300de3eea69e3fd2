package app.review;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import app.core.TaskResults;
import kotlin.ResultKt;

import app.ui.payment.AndroidUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import playreview.ReviewInfo;
import playreview.ReviewInfoImpl;
import playreview.ReviewManager;

import tasks.TaskSource;

import playcore.ReviewResultReceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/**
 * Coroutine body that launches the in-app review flow once review info exists and the enabled
 * state is true.
 */
public final class ReviewRequestContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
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
        // Both guards are needed: with no review info or with the flow disabled, nothing launches
        // and onReviewRequested is not called.
        if (reviewInfo != null && ((Boolean) this.$enabled$delegate.getValue()).booleanValue()) {
            m = AndroidUtils.findActivity(this.$context);
            ReviewManager reviewManager = this.$reviewManager;
            ReviewInfoImpl reviewInfoImpl = (ReviewInfoImpl) reviewInfo;
            // A no-op review info opens no dialog, yet the owner is still told the review was
            // requested.
            if (reviewInfoImpl.noOp) {
                TaskResults.completed(null);
            } else {
                Intent intent = new Intent(m, (Class<?>) PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfoImpl.pendingIntent);
                // Passes the current system UI visibility so the wrapper activity can match the
                // host window.
                intent.putExtra("window_flags", m.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource taskSource = new TaskSource();
                Handler handler = reviewManager.handler;
                // The result receiver posts on the manager's handler and completes taskSource;
                // nothing here waits on that task.
                intent.putExtra("result_receiver", new ReviewResultReceiver(handler, taskSource));
                m.startActivity(intent);
            }
            // Runs after both branches, so the owner is notified whether or not a dialog was
            // shown.
            this.$owner.onReviewRequested();
        }
        return Unit.INSTANCE;
    }
}
