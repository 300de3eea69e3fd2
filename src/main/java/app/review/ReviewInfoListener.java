package app.review;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import kotlin.jvm.functions.Function0;

/**
 * The rate-app dialog's review request listener, kind 0 of the merged app.review.ReviewTaskListener
 * (whose other kind is firebase-messaging's own service completion): on success the review info is
 * kept in the dialog's state, on failure the fallback runs and nothing is kept.
 */
public final class ReviewInfoListener implements OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object value$delegate;

    public ReviewInfoListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value$delegate = obj2;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            ((MutableState) this.value$delegate).setValue(reviewInfo);
            return;
        }
        ((Function0) this.target).invoke();
    }
}
