package app.scancode;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.ScheduledFuture;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * One listener class serves several cleanup actions; the type code decides how target is cast.
 */
public final class CompletionCallback implements OnCompleteListener {
    // Selects which completion action runs on the target
    public final int type;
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
            case 3:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            // The push messaging services' own completion actions stay inside their libraries.
            default:
                throw new IllegalArgumentException("Unknown completion type " + this.type);
        }
    }
}
