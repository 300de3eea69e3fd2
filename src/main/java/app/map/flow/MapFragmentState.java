package app.map.flow;

import Eh.C_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import O7.R3_2;
import O7.S3_2;

import Qk.a_2;

import W7.h_2;
import W7.l_2;

import ah.x_2;

import app.startup3.Subscription;

import android.graphics.Point;

import java.util.Map;
import java.util.Set;

/**
 * Holds the map screen's drawn objects and touch state. Everything here is reset together by
 * reset().
 */
public final class MapFragmentState {
    public boolean dragging;
    public final ZoneOverlayManager lifecycleHelper;
    public l_2 overlay;
    public l_2[] overlays;
    public final a_2 pendingQueue;
    public Subscription subscription;
    public Point touchPoint;
    /**
     * Starts as null until the first value is published.
     */
    public final MutableStateFlow stateFlow = C_2.c(null);
    public Map markerMap = x_2.a;
    public Map polylineMap = x_2.a;
    public Map polygonMap = x_2.a;
    public Map circleMap = x_2.a;
    public x_2 shapeMap = x_2.a;

    public MapFragmentState() {
        l_2[] overlayArr = new l_2[0];
        this.overlays = overlayArr;
        this.pendingQueue = new a_2();
        this.lifecycleHelper = new ZoneOverlayManager();
    }

    /**
     * Removes every drawn object before replacing its collection, so nothing stays on the map
     * without a reference to it.
     */
    public final void reset() {
        this.subscription = null;
        this.dragging = false;
        // Each overlay is removed before the array is swapped for an empty one.
        for (l_2 marker : this.overlays) {
            S3_2.b(marker);
        }
        this.overlays = new l_2[0];
        for (Map.Entry key : (Set<Map.Entry>) this.markerMap.entrySet()) {
            S3_2.b((l_2) key.getKey());
        }
        x_2 emptyMap = x_2.a;
        this.markerMap = emptyMap;
        for (Map.Entry key2 : (Set<Map.Entry>) this.polylineMap.entrySet()) {
            S3_2.b((l_2) key2.getKey());
        }
        this.polylineMap = emptyMap;
        for (Map.Entry key3 : (Set<Map.Entry>) this.polygonMap.entrySet()) {
            S3_2.b((l_2) key3.getKey());
        }
        this.polygonMap = emptyMap;
        // Circles use a separate removal call because their keys have a different type.
        clearCircles();
        this.shapeMap = emptyMap;
        // Queued work and zone overlays are cleared last, after the drawn shapes are gone.
        this.pendingQueue.e();
        this.lifecycleHelper.clear();
    }

    public final void clearCircles() {
        for (Map.Entry key : (Set<Map.Entry>) this.circleMap.entrySet()) {
            R3_2.b((h_2) key.getKey());
        }
        this.circleMap = x_2.a;
    }
}
