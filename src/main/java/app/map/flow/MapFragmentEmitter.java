/*
 * Flow collector bound to a MapFragment. Mode 0 treats each emitted number as a rotation in
 * degrees for the fragment's overlay marker. Other modes navigate with a fixed action when a true
 * Boolean arrives.
 */
package app.map.flow;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

import tormevan.app.features.map.MapFragment;

public final class MapFragmentEmitter implements FlowCollector {
    public final MapFragment fragment;
    public final int mode;

    public MapFragmentEmitter(MapFragment mapFragment, int mode) {
        this.mode = mode;
        this.fragment = mapFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0:
                {
                    float floatValue = ((Number) obj).floatValue();
                    MapFragmentState mapState = this.fragment.mapFragmentState;
                    com.google.android.gms.maps.model.Marker overlay = mapState.overlay;
                    // Values that arrive before the overlay marker exists are dropped, not stored,
                    // so only the first emission after it exists rotates it.
                    if (overlay != null) {
                        overlay.setRotation(floatValue);
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Unboxing means a null emission throws NullPointerException, while false does
                // nothing.
                if ((Boolean) obj) {
                    NavHostFragment.findNavController(this.fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(2131361862));
                }
                return Unit.INSTANCE;
        }
    }
}
