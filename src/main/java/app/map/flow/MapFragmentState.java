/*
 * Mutable map state held by MapFragment. It keeps the overlay markers, maps keyed by drawn map
 * objects, a pending queue, a touch point, a drag flag and a ZoneOverlayManager. reset removes
 * every drawn key object from the map and replaces each collection with an empty one. clearCircles
 * does the same for circleMap alone.
 */
package app.map.flow;

import app.overlay.ZoneRenderer;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import com.google.android.gms.maps.GoogleMap;

import kotlin.collections.ArrayDeque;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.Marker;

import kotlin.collections.MapsKt;

import app.startup3.StartupFlow;

import android.graphics.Point;

import java.util.Map;
import java.util.Set;

public final class MapFragmentState {
    public boolean dragging;
    public final ZoneOverlayManager lifecycleHelper;
    /**
     * Draws the zones' badges while the map is zoomed far out.
     */
    public final ZoneRenderer zoneRenderer = new ZoneRenderer();
    public Marker overlay;
    public Marker[] overlays;
    public final ArrayDeque pendingQueue;
    public StartupFlow subscription;
    public Point touchPoint;
    public final MutableStateFlow<GoogleMap> stateFlow = StateFlowKt.MutableStateFlow(null);
    /**
     * These start as the read-only emptyMap(), so entries cannot be put into them. reset swaps in
     * a new map rather than clearing the old one.
     */
    public Map markerMap = MapsKt.emptyMap();
    public Map polylineMap = MapsKt.emptyMap();
    public Map polygonMap = MapsKt.emptyMap();
    public Map circleMap = MapsKt.emptyMap();
    public Map shapeMap = MapsKt.emptyMap();

    public MapFragmentState() {
        Marker[] overlayArr = new Marker[0];
        this.overlays = overlayArr;
        this.pendingQueue = new ArrayDeque();
        this.lifecycleHelper = new ZoneOverlayManager();
    }

    /**
     * The map that stateFlow publishes once it is ready (null before), as the screens that draw
     * on it read it.
     */
    public final StateFlow<GoogleMap> getMapScope() {
        return this.stateFlow;
    }

    public final void reset() {
        this.subscription = null;
        this.dragging = false;
        // Each overlay marker is removed from the map before the array is replaced, so no dropped
        // marker stays drawn.
        for (Marker marker : this.overlays) {
            marker.remove();
        }
        this.overlays = new Marker[0];
        // Only keys are removed from the map. The keys of markerMap, polylineMap and polygonMap
        // are all cast to Marker, so any other key type throws ClassCastException here.
        for (Map.Entry key : (Set<Map.Entry>) this.markerMap.entrySet()) {
            ((Marker) key.getKey()).remove();
        }
        // The same empty instance is then assigned to markerMap, polylineMap, polygonMap and
        // shapeMap.
        Map emptyMap = MapsKt.emptyMap();
        this.markerMap = emptyMap;
        for (Map.Entry key2 : (Set<Map.Entry>) this.polylineMap.entrySet()) {
            ((Marker) key2.getKey()).remove();
        }
        this.polylineMap = emptyMap;
        for (Map.Entry key3 : (Set<Map.Entry>) this.polygonMap.entrySet()) {
            ((Marker) key3.getKey()).remove();
        }
        this.polygonMap = emptyMap;
        clearCircles();
        this.shapeMap = emptyMap;
        this.pendingQueue.clear();
        this.lifecycleHelper.clear();
    }

    /**
     * Circle entries are keyed by GroundOverlay rather than Marker. This method is public, so
     * circles can be cleared without a full reset.
     */
    public final void clearCircles() {
        for (Map.Entry key : (Set<Map.Entry>) this.circleMap.entrySet()) {
            ((GroundOverlay) key.getKey()).remove();
        }
        this.circleMap = MapsKt.emptyMap();
    }
}
