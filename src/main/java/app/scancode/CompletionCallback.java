/*
 * Provides five completion actions through one OnCompleteListener class, picked by the type given
 * to the constructor. The target must be of the class that the type expects, or onComplete throws
 * ClassCastException.
 */
package app.scancode;

import android.app.Application;
import android.content.Intent;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.A_2;
import com.google.firebase.messaging.C_2;

import io.intercom.android.sdk.fcm.IntercomFcmMessengerService;
import java.util.concurrent.ScheduledFuture;

import com.google.android.gms.tasks.OnCompleteListener;

public final class CompletionCallback implements OnCompleteListener {
    // Selects which completion action runs on the target
    public final int type;
    /**
     * Cast per type: ImageProxy for 0, Intent for 1, C_2 for 2, ScheduledFuture for 3 and
     * Application for any other value.
     */
    public final Object target;

    public CompletionCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.type) {
            case 0:
                ((ImageProxy) this.target).close();
                return;
            case 1:
                A_2.b((Intent) this.target);
                return;
            case 2:
                ((C_2) this.target).b.d(null);
                return;
            // Passing false lets an already running task finish; only a future that has not
            // started is stopped.
            case 3:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            default:
                // Only this branch uses the completed task itself; the others ignore it.
                IntercomFcmMessengerService.b((Application) this.target, task);
                return;
        }
    }
}
