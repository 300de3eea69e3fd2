/*
 * Effect body that keeps the map's station markers in step with a station list. It reads the
 * current marker-to-station-id map from bitmapProvider. It then either reconciles that map or
 * removes every marker. Reconciling moves and redraws markers of listed stations, removes the rest
 * and adds markers for new stations. In both cases the resulting map goes to onResult. Nothing
 * happens while enabled or stations is null. Markers are known only through the provided map, so a
 * marker missing from it is neither updated nor removed.
 */
package app.map2;

import app.map.MarkerBounds;
import app.ui.payment.AndroidUtils;
import app.ui.payment.MarkerHitTester;
import app.ui.payment.BitmapUtils;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import tormevan.rider.data.vehicle.Station;

public final class StationMarkerUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Returns the markers currently on the map, each mapped to the id of its station.
     */
    public final Function0<Map<Marker, Integer>> bitmapProvider;
    public final Context context;
    /**
     * Tri-state input; null makes the run do nothing.
     */
    public final Boolean enabled;
    public final Function1 onResult;
    /**
     * Used only to add new markers.
     */
    public final GoogleMap markerFactory;
    public final boolean showLabels;
    public final List<Station> stations;

    public StationMarkerUpdate(Boolean enabled, List<Station> stations, Function0<Map<Marker, Integer>> bitmapProvider, boolean showLabels, Function1 onResult, Context context, GoogleMap markerFactory, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.stations = stations;
        this.bitmapProvider = bitmapProvider;
        this.showLabels = showLabels;
        this.onResult = onResult;
        this.context = context;
        this.markerFactory = markerFactory;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> completion) {
        return new StationMarkerUpdate(this.enabled, this.stations, this.bitmapProvider, this.showLabels, this.onResult, this.context, this.markerFactory, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((StationMarkerUpdate) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        List list = this.stations;
        if (this.enabled != null) {
            if (list != null) {
                Map<Marker, Integer> currentMarkers = this.bitmapProvider.invoke();
                // Example: enabled false with showLabels true reconciles; enabled true, or
                // showLabels false, takes the else branch and removes all markers.
                if (!this.enabled.equals(Boxing.boxBoolean(true)) && this.showLabels) {
                    // Markers whose station is still listed are refreshed, the others are removed.
                    Set<Marker> staleMarkers = new LinkedHashSet<>();
                    for (Map.Entry<Marker, Integer> entry : currentMarkers.entrySet()) {
                        Marker marker = entry.getKey();
                        int stationId = entry.getValue().intValue();
                        Object match = null;
                        // Linear search by id, repeated for each marker, so the cost grows with
                        // markers times stations; with duplicate ids the first listed station
                        // wins.
                        Iterator<Station> it = this.stations.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Station station = it.next();
                            if (station.getId() == stationId) {
                                match = station;
                                break;
                            }
                        }
                        Station station2 = (Station) match;
                        if (station2 != null) {
                            // The icon is rebuilt from the current slot counts, so a change in
                            // availability shows without creating a new marker.
                            Bitmap bitmap = BitmapUtils.createBitmap(this.context, station2.getAvailableSlots(), station2.getTotalSlots());
                            marker.setPosition(station2.getCoordinates().toLatLng());
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                            // The horizontal anchor is 17.5 dp in pixels divided by the bitmap
                            // width, and the vertical anchor is 1.0, the bottom edge. Example: at
                            // 2 px per dp on a 70 px wide bitmap, 35 / 70 gives 0.5.
                            MarkerBounds vehicleState = new MarkerBounds(bitmap.getWidth(), bitmap.getHeight(), new Pair(Boxing.boxFloat(AndroidUtils.dpToPx(17.5f, this.context) / bitmap.getWidth()), Boxing.boxFloat(1.0f)), null, false);
                            // New markers get the same kind of tag below, so each marker in the
                            // map passed to onResult carries its bitmap size and anchor.
                            marker.setTag(vehicleState);
                            marker.setAnchor(((Number) vehicleState.getAnchor().getFirst()).floatValue(), ((Number) vehicleState.getAnchor().getSecond()).floatValue());
                        } else {
                            staleMarkers.add(marker);
                        }
                    }
                    // minus builds a new map without the stale keys, which is why it must run
                    // before staleMarkers is cleared below.
                    Map retainedMarkers = MapsKt.minus(currentMarkers, staleMarkers);
                    Iterator<Marker> it2 = staleMarkers.iterator();
                    while (it2.hasNext()) {
                        Marker marker2 = it2.next();
                        MarkerHitTester.clearMarker(marker2);
                    }
                    staleMarkers.clear();
                    // Stations without a marker yet get a new one.
                    List<Station> stationsToCreate = new ArrayList<>();
                    Iterator<Station> it3 = this.stations.iterator();
                    while (it3.hasNext()) {
                        Station candidate = it3.next();
                        Object existing = null;
                        // Checked against currentMarkers, not retainedMarkers; a stale marker
                        // never carries a listed id, so the outcome is the same.
                        Iterator it5 = currentMarkers.entrySet().iterator();
                        while (true) {
                            if (!it5.hasNext()) {
                                break;
                            }
                            Object element = it5.next();
                            Map.Entry markerEntry = (Map.Entry) element;
                            if (((Number) markerEntry.getValue()).intValue() == candidate.getId()) {
                                existing = element;
                                break;
                            }
                        }
                        if (existing == null) {
                            stationsToCreate.add(candidate);
                        }
                    }
                    List<Pair<Marker, Integer>> createdMarkers = new ArrayList<>();
                    Iterator<Station> it7 = stationsToCreate.iterator();
                    while (it7.hasNext()) {
                        Station station3 = it7.next();
                        Bitmap bitmap2 = BitmapUtils.createBitmap(this.context, station3.getAvailableSlots(), station3.getTotalSlots());
                        MarkerOptions markerOpts = new MarkerOptions();
                        markerOpts.position(station3.getCoordinates().toLatLng());
                        markerOpts.icon(BitmapDescriptorFactory.fromBitmap(bitmap2));
                        // Refreshed markers are not given a z-index, so they keep whatever they
                        // had.
                        markerOpts.zIndex(13.0f);
                        Marker newMarker = this.markerFactory.addMarker(markerOpts);
                        Pair<Marker, Integer> pair = null;
                        // addMarker may return null; such a station gets no entry and is left out
                        // of the result.
                        if (newMarker != null) {
                            MarkerBounds vehicleState2 = new MarkerBounds(bitmap2.getWidth(), bitmap2.getHeight(), new Pair(Boxing.boxFloat(AndroidUtils.dpToPx(17.5f, this.context) / bitmap2.getWidth()), Boxing.boxFloat(1.0f)), null, false);
                            newMarker.setTag(vehicleState2);
                            newMarker.setAnchor(((Number) vehicleState2.getAnchor().getFirst()).floatValue(), ((Number) vehicleState2.getAnchor().getSecond()).floatValue());
                            pair = new Pair<>(newMarker, Boxing.boxInt(station3.getId()));
                        }
                        if (pair != null) {
                            createdMarkers.add(pair);
                        }
                    }
                    // The result is the refreshed markers plus the new ones; the keys are distinct
                    // markers, so no entry is overwritten.
                    this.onResult.invoke(MapsKt.plus(retainedMarkers, (Iterable) createdMarkers));
                } else {
                    // Every known marker is removed before an empty map is reported, so no marker
                    // from the old map stays on the map.
                    Iterator<Marker> it10 = currentMarkers.keySet().iterator();
                    while (it10.hasNext()) {
                        Marker marker3 = it10.next();
                        MarkerHitTester.clearMarker(marker3);
                    }
                    this.onResult.invoke(MapsKt.emptyMap());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
