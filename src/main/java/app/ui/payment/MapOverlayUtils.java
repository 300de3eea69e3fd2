/*
 * Map helpers. MapContent hands a cached ZoneBadgeUpdate to D0.d_2.j with four key values. The
 * rest is geometry on LatLng and LatLngBounds: a corner-and-coordinate overlap test, the bounds of
 * a point list, planar distance from a point to a polygon's edges, and an overlap test against the
 * map scope's bounds, which are first passed through o() when CameraUtils.visibleRadius is below
 * 5000.
 */
package app.ui.payment;

import app.extras.ExtraContent;
import app.ui.wrappers.ComposeLambdaWrapper;
import app.map2.ZoneBadgeUpdate;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public abstract class MapOverlayUtils {
    public static final void MapContent(U7.g_2 mapScope, ph.a_2 function0, ExtraContent extraContent, List list, Boolean bool, int i, D0.m_2 composer, int i2) {
        int i3;
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(-463162355);
        // Each argument has a three-bit slot in i3 (masks 6, 48, 384, 3072, 24576, 196608). A slot
        // the caller already set in i2 is kept. Otherwise the slot gets its higher value when the
        // h/f/d check returns true and its lower value when it returns false.
        if ((i2 & 6) == 0) {
            i3 = (composerImpl.h(mapScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composerImpl.h(function0) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composerImpl.h(extraContent) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composerImpl.h(list) ? 2048 : 1024;
        }
        if ((24576 & i2) == 0) {
            i3 |= composerImpl.f(bool) ? 16384 : 8192;
        }
        if ((i2 & 196608) == 0) {
            i3 |= composerImpl.d(i) ? 131072 : 65536;
        }
        // The body is skipped only when every slot has its lower-value bit set
        // (2+16+128+1024+8192+65536 = 74898), bit 0 is clear and C() is true. A true h(list) sets
        // 2048 instead of 1024, so the body runs.
        if ((i3 & 74899) == 74898 && composerImpl.C()) {
            composerImpl.P();
        } else {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            Object[] objArr = {mapScope, list, bool, Integer.valueOf(i)};
            composerImpl.V(-1200029476);
            // The rebuild check covers bool, function0, list, extraContent, mapScope and context.
            // i is not part of it, although i is one of the four values in objArr.
            boolean changed = ((i3 & 57344) == 16384) | composerImpl.h(list) | ((i3 & 112) == 32) | composerImpl.h(extraContent)
                    | composerImpl.h(mapScope) | composerImpl.h(context);
            Object remembered = composerImpl.L();
            if (changed || remembered == D0.l_2.a) {
                ZoneBadgeUpdate zoneBadgeUpdate = new ZoneBadgeUpdate(bool, list, function0, extraContent, mapScope, context, null);
                composerImpl.f0(zoneBadgeUpdate);
                remembered = zoneBadgeUpdate;
            }
            ph.d_2 effect = (ph.d_2) remembered;
            composerImpl.p(false);
            D0.d_2.j(objArr, effect, composerImpl);
        }
        D0.w0 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            // Captures the caller's original i2, not the computed i3.
            recomposeScope.d = new ComposeLambdaWrapper(mapScope, function0, extraContent, list, bool, i, i2);
        }
    }

    /**
     * Returns true when latLngBounds.d accepts either point of latLngBounds2 or either point made
     * by crossing their coordinates. Otherwise it falls back to strict coordinate comparisons. For
     * example, latLngBounds a=(0,4), b=(10,6) against latLngBounds2 a=(4,0), b=(6,10) passes 10>4,
     * 6>0, 0<6 and 4<10.
     */
    public static boolean boundsIntersect(LatLngBounds latLngBounds, LatLngBounds latLngBounds2) {
        LatLng latLng = latLngBounds2.b;
        if (latLngBounds.d(latLng)) {
            return true;
        }
        LatLng latLng2 = latLngBounds2.a;
        if (latLngBounds.d(latLng2)) {
            return true;
        }
        return latLngBounds.d(new LatLng(latLng.a, latLng2.b)) || latLngBounds.d(new LatLng(latLng2.a, latLng.b)) || (latLngBounds.b.a > latLng2.a && latLngBounds.b.b > latLng2.b && latLngBounds.a.a < latLng.a && latLngBounds.a.b < latLng.b);
    }

    public static LatLngBounds boundsOf(List list) {
        W7.j_2 latLngBoundsBuilder = new W7.j_2();
        // Each element is cast to LatLng, so any other element type throws ClassCastException.
        for (LatLng latLng : (List<LatLng>) list) {
            latLngBoundsBuilder.b(latLng);
        }
        return latLngBoundsBuilder.a();
    }

    /**
     * Returns the smallest distance from latLng to any edge; the modulo adds the closing edge from
     * the last point back to the first. An empty point list returns Double.MAX_VALUE. The distance
     * is plain Euclidean on the raw coordinate values, not a geodesic distance.
     */
    public static double distanceToPolygon(W7.p_2 polygon, LatLng latLng) {
        double distance;
        List points = polygon.a();
        int size = points.size();
        double d = Double.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            LatLng latLng2 = (LatLng) points.get(i);
            LatLng latLng3 = (LatLng) points.get((i + 1) % points.size());
            double d2 = latLng.a;
            double d3 = latLng.b;
            double d4 = latLng2.a;
            double d5 = latLng2.b;
            double d6 = latLng3.a - d4;
            double d7 = latLng3.b - d5;
            double d8 = ((d3 - d5) * d7) + ((d2 - d4) * d6);
            double d9 = (d7 * d7) + (d6 * d6);
            // Projection of the point onto the edge, as a fraction of the edge (-1 for a zero-length edge).
            double d10 = d9 == 0.0d ? -1.0d : d8 / d9;
            // The projection is clamped to the edge: below 0 it uses the start point, above 1 the
            // end point. For the edge (0,0)-(0,2) and the point (1,1): d6=0, d7=2, d8=2, d9=4,
            // d10=0.5, nearest point (0,1), distance 1.
            Zg.i_2 nearest = d10 < 0.0d ? new Zg.i_2(Double.valueOf(d4), Double.valueOf(d5)) : d10 > 1.0d ? new Zg.i_2(Double.valueOf(latLng3.a), Double.valueOf(latLng3.b)) : new Zg.i_2(Double.valueOf((d6 * d10) + d4), Double.valueOf((d10 * d7) + d5));
            double latDelta = ((Number) nearest.a).doubleValue() - d2;
            double lngDelta = ((Number) nearest.b).doubleValue() - d3;
            distance = Math.sqrt((lngDelta * lngDelta) + (latDelta * latDelta));
            if (distance < d) {
                d = distance;
            }
        }
        return d;
    }

    /**
     * latLngBounds is passed second, so its points are the ones tried against the map bounds' d.
     * When the radius is below 5000, the map bounds are first run through o() with two points
     * N7.F7_2.b builds from mapScope.d()'s LatLng.
     */
    public static boolean isNearVisible(LatLngBounds latLngBounds, U7.g_2 mapScope) {
        if (CameraUtils.visibleRadius(mapScope) < 5000.0f) {
            LatLng latLng = mapScope.d().a;
            return boundsIntersect(mapScope.e().w().e.o(N7.F7_2.b(latLng, 7072.0d, 45.0d)).o(N7.F7_2.b(latLng, 7072.0d, 225.0d)), latLngBounds);
        }
        return boundsIntersect(mapScope.e().w().e, latLngBounds);
    }
}
