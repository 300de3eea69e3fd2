package app.map.flow;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import tormevan.app.features.map.MapFragment;

/**
 * The map host's touch listener on its overlay (mode 0 of the merged app.map.flow.MapTouchListener,
 * whose other mode is Material's dropdown menu end icon touch handling): records where a press
 * starts on the MapFragment's map state.
 */
public final class MapPressRecorder implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public MapPressRecorder(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the press is recorded, so touchPoint keeps the position where the current gesture
        // started.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MapFragmentState mapState = ((MapFragment) this.target).mapFragmentState;
            mapState.touchPoint = new Point((int) event.getX(), (int) event.getY());
        }
        // Returning false leaves the event unconsumed, so the map still pans and zooms normally.
        return false;
    }
}
