/*
 * Camera-idle listener that writes SystemClock.elapsedRealtime() into a Compose long state each
 * time the map camera settles. The value is milliseconds since boot, including deep sleep, so it
 * marks when the camera last stopped moving.
 */
package app.taxi;

import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.MutableLongState;

import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener;

import android.os.SystemClock;

public final class ElapsedTimeUpdater implements OnCameraIdleListener {

    public final MutableLongState clock;
    public final int type;

    /**
     * The clock is shared with the caller, which reads the timestamps written here.
     */
    public ElapsedTimeUpdater(MutableLongState clock, int type) {
        this.type = type;
        this.clock = clock;
    }

    @Override
    public final void onCameraIdle() {
        switch (type) {
            case 0: {
                long elapsed = SystemClock.elapsedRealtime();
                ((MutableLongState) this.clock).setLongValue(elapsed);
                return;
            }
            default: {
                long elapsed2 = SystemClock.elapsedRealtime();
                ((MutableLongState) this.clock).setLongValue(elapsed2);
                return;
            }
        }
    }
}
