package app.map.flow;

import android.content.Context;
import android.graphics.Color;
import app.zones.ZoneEntityState;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import tormevan.rider.database.zone.ZoneEntity;

/**
 * Draws the zones of the map as polygons and keeps one polygon per zone key, so a new zone list
 * only adds the new zones and removes the ones that are gone.
 */
public final class ZoneOverlayManager {
    public final HashMap<String, Polygon> polygons = new HashMap<>();

    /**
     * Brings the drawn polygons in line with zones: polygons of zones no longer listed are
     * removed, listed zones without a polygon are drawn.
     */
    public final void syncZones(GoogleMap map, Context context, List<ZoneEntityState> zones) {
        Set<String> keys = new HashSet<>();
        for (ZoneEntityState state : zones) {
            keys.add(state.getZone().getPrimaryKey());
        }
        Iterator<Map.Entry<String, Polygon>> iterator = this.polygons.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Polygon> entry = iterator.next();
            if (!keys.contains(entry.getKey())) {
                entry.getValue().remove();
                iterator.remove();
            }
        }
        float strokeWidth = 2.0f * context.getResources().getDisplayMetrics().density;
        for (ZoneEntityState state : zones) {
            ZoneEntity zone = state.getZone();
            if (this.polygons.containsKey(zone.getPrimaryKey())) {
                continue;
            }
            PolygonOptions options = polygonOptions(zone, strokeWidth);
            if (options != null) {
                // Tagged with its zone, a tapped polygon opens the zone's sheet.
                Polygon polygon = map.addPolygon(options.clickable(true));
                polygon.setTag(zone);
                this.polygons.put(zone.getPrimaryKey(), polygon);
            }
        }
    }

    /** Removes every drawn zone. */
    public final void clear() {
        for (Polygon polygon : this.polygons.values()) {
            polygon.remove();
        }
        this.polygons.clear();
    }

    /**
     * The first ring of the zone's area is its outline and the others are holes; each point is
     * [longitude, latitude]. The colour is stored without '#': the stroke uses it as is and the
     * fill with 0x1A alpha. A zone without points draws nothing.
     */
    public static PolygonOptions polygonOptions(ZoneEntity zone, float strokeWidth) {
        List<List<List<Double>>> rings = zone.getArea().getCoordinates();
        if (rings == null || rings.isEmpty() || rings.get(0).isEmpty()) {
            return null;
        }
        PolygonOptions options = new PolygonOptions();
        options.addAll(points(rings.get(0)));
        for (int i = 1; i < rings.size(); i++) {
            options.addHole(points(rings.get(i)));
        }
        String color = zone.getColor();
        if (color != null) {
            options.strokeColor(Color.parseColor("#" + color));
            options.fillColor(Color.parseColor("#1A" + color));
        }
        options.strokeWidth(strokeWidth);
        return options;
    }

    private static List<LatLng> points(List<List<Double>> ring) {
        ArrayList<LatLng> points = new ArrayList<>(ring.size());
        for (List<Double> point : ring) {
            points.add(new LatLng(point.get(1), point.get(0)));
        }
        return points;
    }
}
