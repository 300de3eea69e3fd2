/*
 * A task completion listener that holds two behaviours in one class, chosen by kind; target and
 * value$delegate change type between them. For kind 0, a successful task's ReviewInfo is written
 * into the MutableState in value$delegate, and a failed task invokes the Function0 in target. Any
 * other kind passes value$delegate as an Intent to target's a method.
 */
package app.review;

import androidx.compose.runtime.MutableState;

import com.google.android.play.core.review.ReviewInfo;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.tasks.Task;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;

public final class ReviewTaskListener implements OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object value$delegate;

    public ReviewTaskListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value$delegate = obj2;
    }

    @Override // tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    ((MutableState) this.value$delegate).setValue(reviewInfo);
                    return;
                }
                ((Function0) obj).invoke();
                return;
            default:
                ((com.google.firebase.messaging.g_2) obj).a((Intent) this.value$delegate);
                return;
        }
    }
}
