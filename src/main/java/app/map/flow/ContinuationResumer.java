package app.map.flow;

import com.google.android.gms.maps.GoogleMap;

public final class ContinuationResumer {
    public final int mode;
    public final Object target;

    public ContinuationResumer(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Passes the map to whichever continuation type the mode chose. Every mode other than 0 takes
     * the second cast, and a target of the wrong type fails with ClassCastException.
     */
    public final void resume(GoogleMap map) {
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
