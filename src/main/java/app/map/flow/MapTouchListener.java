/*
 * Touch listener with two modes that always returns false, so the view still gets every event.
 * Mode 0 stores the MapFragment's touch point on each press. Mode 1, on each release, updates the
 * o and m fields of its i_2 target around a call to u().
 */
package app.map.flow;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import M8.i_2;

import tormevan.app.features.map.MapFragment;

public final class MapTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public MapTouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MapFragmentState mapState = ((MapFragment) this.target).mapFragmentState;
                    // The coordinates are truncated to whole pixels.
                    mapState.touchPoint = new Point((int) event.getX(), (int) event.getY());
                }
                return false;
            default:
                {
                    i_2 mapView = (i_2) this.target;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // For example, a release 250 ms after the previous one leaves m unchanged
                        // before u() runs. A release 400 ms later, or a negative gap after a clock
                        // change, first sets m to false.
                        long sinceLastUp = System.currentTimeMillis() - mapView.o;
                        // the flag is cleared when the previous release was more than 300 ms ago
                        if (!(sinceLastUp >= 0L && sinceLastUp <= 300L)) {
                            mapView.m = false;
                        }
                        mapView.u();
                        mapView.m = true;
                        mapView.o = System.currentTimeMillis();
                    }
                    return false;
                }
        }
    }
}
