/*
 * Builds a map marker in one of four styles on mapState and returns a MarkerDisposable that
 * removes it, the shape a Compose DisposableEffect body needs. Each branch stacks a shared base
 * drawable tinted primaryTint under a kind-specific overlay tinted secondaryTint. It renders the
 * stack to a bitmap icon, anchors the marker at its bottom centre, sets a z-index and adds the
 * marker. Kinds 0 to 2 read place as a LatLng, while any other kind converts a Place.
 */
package app.location2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.GoogleMap;
import tormevan.rider.data.taxi.Place;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import androidx.core.graphics.drawable.DrawableKt;

public final class TaxiMarkerLambda implements Function1 {
    /**
     * Mapping per kind: 0 gives z-index 100 and disposable kind 2; 1 gives 99 and 1; 2 gives 100
     * and 0; any other value gives 1000 and 3. Kind 0 and the default share one overlay resource.
     */
    public final int kind;
    public final Context context;
    public final GoogleMap mapState;
    public final int primaryTint;
    public final int secondaryTint;
    /**
     * Typed Object because its type depends on kind; passing a Place for kinds 0 to 2, or a LatLng
     * otherwise, makes the cast in invoke throw ClassCastException.
     */
    public final Object place;

    public TaxiMarkerLambda(Context context, GoogleMap mapState, int primaryTint, int secondaryTint, Object place, int kind) {
        this.kind = kind;
        this.context = context;
        this.mapState = mapState;
        this.primaryTint = primaryTint;
        this.secondaryTint = secondaryTint;
        this.place = place;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BitmapDescriptor fromBitmap;
        // Starts null so kinds 1, 2 and the default keep a null icon when neither drawable loads;
        // kind 0 assigns fromBitmap on both paths instead.
        BitmapDescriptor bitmapDescriptor = null;
        switch (this.kind) {
            case 0:
                // Layers go into a list so a drawable that comes back null is left out rather than
                // added as a null layer. List order is draw order, with the base first at the
                // bottom.
                ArrayList arrayList = new ArrayList();
                Drawable drawable = this.context.getResources().getDrawable(2131231390, null);
                if (drawable != null) {
                    // The base layer always takes primaryTint and the overlay takes secondaryTint,
                    // so swapping the two tints recolours the parts but not their stacking.
                    drawable.setTint(this.primaryTint);
                    arrayList.add(drawable);
                }
                Drawable drawable2 = this.context.getResources().getDrawable(2131231393, null);
                if (drawable2 != null) {
                    drawable2.setTint(this.secondaryTint);
                    arrayList.add(drawable2);
                }
                // When both drawables are missing no bitmap is built and the icon stays null; with
                // only one present, the marker shows that layer alone.
                if (!arrayList.isEmpty()) {
                    LayerDrawable layerDrawable = new LayerDrawable((Drawable[]) arrayList.toArray(new Drawable[0]));
                    // The bitmap takes the LayerDrawable's intrinsic size, which is the largest
                    // intrinsic width and height among its layers.
                    Bitmap bitmap = DrawableKt.toBitmap(layerDrawable, layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight(), null);
                    fromBitmap = BitmapDescriptorFactory.fromBitmap(bitmap);
                } else {
                    fromBitmap = null;
                }
                MarkerOptions markerSpec = new MarkerOptions();
                markerSpec.position((LatLng) this.place);
                // The first call sets u to 0.5 and keeps v; the second sets v to 1.0 and keeps u.
                // The middle of the icon's bottom edge therefore sits on the position.
                markerSpec.anchor(0.5f, markerSpec.getAnchorV());
                markerSpec.anchor(markerSpec.getAnchorU(), 1.0f);
                markerSpec.icon(fromBitmap);
                // Markers with a higher z-index draw on top, so this one covers kind 1 markers at
                // 99 and sits under default-kind markers at 1000.
                markerSpec.zIndex(100.0f);
                Marker marker = this.mapState.addMarker(markerSpec);
                return new MarkerDisposable(marker, 2);
            case 1:
                ArrayList arrayList2 = new ArrayList();
                Drawable drawable3 = this.context.getResources().getDrawable(2131231390, null);
                if (drawable3 != null) {
                    drawable3.setTint(this.primaryTint);
                    arrayList2.add(drawable3);
                }
                Drawable drawable4 = this.context.getResources().getDrawable(2131231392, null);
                if (drawable4 != null) {
                    drawable4.setTint(this.secondaryTint);
                    arrayList2.add(drawable4);
                }
                if (!arrayList2.isEmpty()) {
                    LayerDrawable layerDrawable2 = new LayerDrawable((Drawable[]) arrayList2.toArray(new Drawable[0]));
                    Bitmap bitmap = DrawableKt.toBitmap(layerDrawable2, layerDrawable2.getIntrinsicWidth(), layerDrawable2.getIntrinsicHeight(), null);
                    bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                }
                MarkerOptions markerSpec2 = new MarkerOptions();
                markerSpec2.position((LatLng) this.place);
                markerSpec2.anchor(0.5f, markerSpec2.getAnchorV());
                markerSpec2.anchor(markerSpec2.getAnchorU(), 1.0f);
                markerSpec2.icon(bitmapDescriptor);
                // 99 is the lowest index in this class, so this style sits under the others where
                // they overlap.
                markerSpec2.zIndex(99.0f);
                Marker marker2 = this.mapState.addMarker(markerSpec2);
                return new MarkerDisposable(marker2, 1);
            case 2:
                ArrayList arrayList3 = new ArrayList();
                Drawable drawable5 = this.context.getResources().getDrawable(2131231390, null);
                if (drawable5 != null) {
                    drawable5.setTint(this.primaryTint);
                    arrayList3.add(drawable5);
                }
                Drawable drawable6 = this.context.getResources().getDrawable(2131231391, null);
                if (drawable6 != null) {
                    drawable6.setTint(this.secondaryTint);
                    arrayList3.add(drawable6);
                }
                if (!arrayList3.isEmpty()) {
                    LayerDrawable layerDrawable3 = new LayerDrawable((Drawable[]) arrayList3.toArray(new Drawable[0]));
                    Bitmap bitmap = DrawableKt.toBitmap(layerDrawable3, layerDrawable3.getIntrinsicWidth(), layerDrawable3.getIntrinsicHeight(), null);
                    bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                }
                MarkerOptions markerSpec3 = new MarkerOptions();
                markerSpec3.position((LatLng) this.place);
                markerSpec3.anchor(0.5f, markerSpec3.getAnchorV());
                markerSpec3.anchor(markerSpec3.getAnchorU(), 1.0f);
                markerSpec3.icon(bitmapDescriptor);
                // Equal to kind 0's index, so the order between those two styles is not fixed
                // here.
                markerSpec3.zIndex(100.0f);
                Marker marker3 = this.mapState.addMarker(markerSpec3);
                return new MarkerDisposable(marker3, 0);
            default:
                ArrayList arrayList4 = new ArrayList();
                Drawable drawable7 = this.context.getResources().getDrawable(2131231390, null);
                if (drawable7 != null) {
                    drawable7.setTint(this.primaryTint);
                    arrayList4.add(drawable7);
                }
                Drawable drawable8 = this.context.getResources().getDrawable(2131231393, null);
                if (drawable8 != null) {
                    drawable8.setTint(this.secondaryTint);
                    arrayList4.add(drawable8);
                }
                if (!arrayList4.isEmpty()) {
                    LayerDrawable layerDrawable4 = new LayerDrawable((Drawable[]) arrayList4.toArray(new Drawable[0]));
                    Bitmap bitmap = DrawableKt.toBitmap(layerDrawable4, layerDrawable4.getIntrinsicWidth(), layerDrawable4.getIntrinsicHeight(), null);
                    bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                }
                MarkerOptions markerSpec4 = new MarkerOptions();
                // Only this branch converts a Place with toLatLng; the other branches cast place
                // straight to LatLng.
                markerSpec4.position(app.taxi2.PlaceConversionsKt.toLatLng((Place) this.place));
                markerSpec4.anchor(0.5f, markerSpec4.getAnchorV());
                markerSpec4.anchor(markerSpec4.getAnchorU(), 1.0f);
                markerSpec4.icon(bitmapDescriptor);
                // 1000 places this marker above every other style built here.
                markerSpec4.zIndex(1000.0f);
                Marker marker4 = this.mapState.addMarker(markerSpec4);
                return new MarkerDisposable(marker4, 3);
        }
    }
}
