/*
 * Releases whatever object a MutableState holds when the effect leaves composition. Kind 0 cancels
 * a CountDownTimer, kinds 1 and 2 clear a map Marker through MarkerHitTester, and any other kind
 * stops VideoView playback. The state is read at dispose time, so the object held then is the one
 * released, and a null value makes dispose do nothing.
 */
package app.reaction;

import android.os.CountDownTimer;
import android.widget.VideoView;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.DisposableEffectResult;
import com.google.android.gms.maps.model.Marker;
import app.ui.payment.MarkerHitTester;

/**
 * The single-type import of the Maps Marker shadows this package's own Marker interface throughout
 * this file.
 */
public final class StateDisposer implements DisposableEffectResult {
    public final int kind;
    public final MutableState state;

    public StateDisposer(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                {
                    CountDownTimer value = (CountDownTimer) state.getValue();
                    if (value != null) {
                        value.cancel();
                    }
                    return;
                }
            case 1:
                {
                    Marker value = (Marker) state.getValue();
                    if (value != null) {
                        MarkerHitTester.clearMarker(value);
                    }
                    return;
                }
            case 2:
                {
                    Marker value = (Marker) state.getValue();
                    if (value != null) {
                        MarkerHitTester.clearMarker(value);
                    }
                    return;
                }
            default:
                {
                    VideoView value = (VideoView) state.getValue();
                    if (value != null) {
                        value.stopPlayback();
                    }
                    return;
                }
        }
    }
}
