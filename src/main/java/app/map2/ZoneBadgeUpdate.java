/*
 * Effect body that switches the map between two zone displays. With enabled true it clears the
 * overlay manager and renders one label per zone that has a badge. With false it clears the
 * renderer and lets the overlay manager sync the full zone list. A null enabled or a null zones
 * list makes the run do nothing.
 */
package app.map2;

import android.content.Context;

import app.zones.ZoneEntityState;
import app.overlay.ZoneRenderer;
import app.map.flow.ZoneOverlayManager;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.overlay.ZoneLabel;

public final class ZoneBadgeUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Null skips the run; true chooses badge labels and false chooses zone overlays.
     */
    public final Boolean enabled;
    public final Context context;
    public final GoogleMap mapView;
    public final Function0<ZoneOverlayManager> mapProvider;
    public final ZoneRenderer renderer;
    public final List<ZoneEntityState> zones;

    public ZoneBadgeUpdate(Boolean enabled, List<ZoneEntityState> zones, Function0<ZoneOverlayManager> mapProvider, ZoneRenderer renderer, GoogleMap mapView, Context context, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.zones = zones;
        this.mapProvider = mapProvider;
        this.renderer = renderer;
        this.mapView = mapView;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> completion) {
        return new ZoneBadgeUpdate(this.enabled, this.zones, this.mapProvider, this.renderer, this.mapView, this.context, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ZoneBadgeUpdate) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Boolean bool = this.enabled;
        if (bool != null) {
            List<ZoneEntityState> list2 = this.zones;
            if (list2 != null) {
                // The manager is fetched on each run rather than kept, and both branches use it.
                ZoneOverlayManager overlayManager = this.mapProvider.invoke();
                // When enabled, the zone overlays are replaced by their badges.
                if (bool.equals(Boxing.boxBoolean(true))) {
                    overlayManager.clear();
                    ArrayList list = new ArrayList();
                    Iterator<ZoneEntityState> iterator = list2.iterator();
                    while (iterator.hasNext()) {
                        ZoneEntityState it = iterator.next();
                        // Zones without a badge get no label; a label carries the zone id, the
                        // badge text and the badge coordinates.
                        ZoneLabel badge = it.getZone().getBadge() == null ? null : new ZoneLabel(Boxing.boxInt(it.getZone().getId()), it.getZone().getBadge().getText(), it.getZone().getBadge().getCoordinates());
                        if (badge != null) {
                            list.add(badge);
                        }
                    }
                    // An empty list is still passed when no zone has a badge.
                    this.renderer.render(this.mapView, this.context, list, 0.0f);
                } else {
                    // Each branch clears the other display's object before filling its own, in
                    // both directions of the switch.
                    this.renderer.clear();
                    Context context = this.context;
                    overlayManager.syncZones(this.mapView, context, list2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
