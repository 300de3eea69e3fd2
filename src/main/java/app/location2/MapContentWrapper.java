/*
 * Compose content lambda that draws one of three map composables for a captured GoogleMap and
 * LatLng, chosen by kind. Every branch discards the Composer's mask, sets bit 0 of the captured
 * changedFlags, passes the result through updateChangedFlags and returns Unit.
 */
package app.location2;

import com.google.android.gms.maps.model.LatLng;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.google.android.gms.maps.GoogleMap;
import app.ui.components.RideScreensKt;

public final class MapContentWrapper implements Function2 {
    /**
     * 0 selects PickupMap and 1 selects DestinationMap; every other value, negatives included,
     * selects DropoffMap, so a fourth map needs a new case before default.
     */
    public final int kind;
    public final GoogleMap mapState;
    public final LatLng latLng;
    public final int changedFlags;

    public MapContentWrapper(GoogleMap mapState, LatLng latLng, int changedFlags, int kind) {
        this.kind = kind;
        this.mapState = mapState;
        this.latLng = latLng;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the called composable differs between branches; the mask handling is
                // identical, so a change to it has to be made in all three.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RideScreensKt.PickupMap(mapState, latLng, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RideScreensKt.DestinationMap(mapState, latLng, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RideScreensKt.DropoffMap(mapState, latLng, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
