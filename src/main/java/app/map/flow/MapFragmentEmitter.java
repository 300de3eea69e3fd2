package app.map.flow;

import kotlinx.coroutines.flow.FlowCollector;

import O7.B4_2;

import kotlin.Unit;

import tormevan.app.features.map.MapFragment;

public final class MapFragmentEmitter implements FlowCollector {
    public final MapFragment fragment;
    public final int mode;

    public MapFragmentEmitter(MapFragment mapFragment, int mode) {
        this.mode = mode;
        this.fragment = mapFragment;
    }

    /**
     * Mode 0 expects a Number and mode 1 expects a Boolean. Both modes return the unit value.
     */
    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0:
                {
                    float floatValue = ((Number) obj).floatValue();
                    MapFragmentState mapState = this.fragment.mapState;
                    W7.l_2 overlay = mapState.overlay;
                    // The value is dropped while no overlay exists. It is not kept for later.
                    if (overlay != null) {
                        overlay.h(floatValue);
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Navigation happens only on true; false is ignored.
                if ((Boolean) obj) {
                    B4_2.d(this.fragment).r(new f4.a_2(2131361862));
                }
                return Unit.INSTANCE;
        }
    }
}
