/*
 * Draws operational zones on a GoogleMap each time a zone list is emitted and publishes the
 * resulting Polygon objects through a MutableState. For every zone, its coordinates are flattened
 * into one point list, which is turned into PolygonOptions with the zone colour and added to the
 * map.
 */
package app.taxi.booking;

import android.graphics.Color;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.maps.model.LatLng;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.gms.maps.GoogleMap;

import tormevan.rider.data.taxi.TaxiOperationalZone;

import com.google.android.gms.maps.model.PolygonOptions;

public final class ZonePolygonCollector implements FlowCollector {
    public final GoogleMap map;
    public final MutableState liveData;
    public final float strokeWidth;

    public ZonePolygonCollector(GoogleMap mapScope, float f2, MutableState mutableState) {
        this.map = mapScope;
        this.strokeWidth = f2;
        this.liveData = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Iterable<TaxiOperationalZone> iterable = (List) obj;
        // The list is sized to the zone count when the input is a Collection and to 10 otherwise.
        // An empty list yields no polygons and sets the state to an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (TaxiOperationalZone taxiOperationalZone : iterable) {
            ArrayList arrayList2 = new ArrayList();
            // Coordinates hold rings of points, and every ring's points are appended to the same
            // list, so a zone with several rings becomes one outline.
            Iterator it2 = taxiOperationalZone.getArea().getCoordinates().iterator();
            while (it2.hasNext()) {
                // each point is stored as [longitude, latitude]
                for (List list : (List<List>) it2.next()) {
                    arrayList2.add(new LatLng(((Number) list.get(1)).doubleValue(), ((Number) list.get(0)).doubleValue()));
                }
            }
            PolygonOptions polygonOptions = new PolygonOptions();
            for (LatLng latLng : (ArrayList<LatLng>) arrayList2) {
                polygonOptions.add(latLng);
            }
            // Keeps the polygon visible (its default); the outline always closes by itself.
            polygonOptions.visible(true);
            String str = taxiOperationalZone.getColor();
            // The colour string gets a leading #, so FF0000 gives a stroke of #FF0000 and a fill
            // of #1AFF0000. A string that Color.parseColor rejects throws and stops the emit.
            polygonOptions.strokeColor(Color.parseColor("#" + str));
            // fill uses the zone colour with 0x1A alpha
            polygonOptions.fillColor(Color.parseColor("#1A" + str));
            polygonOptions.strokeWidth(this.strokeWidth);
            arrayList.add(this.map.addPolygon(polygonOptions));
        }
        this.liveData.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
