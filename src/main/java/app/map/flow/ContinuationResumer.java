/*
 * Map-ready callback that resumes a waiting coroutine with the GoogleMap. Mode 0 treats target as
 * a CancellableContinuation, and any other mode treats it as a SafeContinuation. A continuation
 * can be resumed only once, so each instance should receive a single callback.
 */
package app.map.flow;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class ContinuationResumer implements OnMapReadyCallback {
    public final int mode;
    public final Object target;

    public ContinuationResumer(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        switch (this.mode) {
            case 0:
                ((kotlinx.coroutines.CancellableContinuation) this.target).resumeWith(map);
                return;
            default:
                ((kotlin.coroutines.SafeContinuation) this.target).resumeWith(map);
                return;
        }
    }
}
