/*
 * Puts a bitmap descriptor on a Google Maps marker, shows the marker, and passes a Size on to a
 * callback. invoke takes the descriptor as its first argument and the Size as its second.
 */
package app.map.icons;

import android.util.Size;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.BitmapDescriptor;

public final class SizeCallback implements Function2 {

    public final int kind;
    public final Marker controller;
    public final Function1 callback;

    public SizeCallback(Marker controller, Function1 callback, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind value, 0 or any other, runs the same steps. A marker whose getId() is null is
        // left untouched and the callback is skipped, though Unit is still returned.
        switch (this.kind) {
            case 0:
                final Marker native_tryCreateController2 = this.controller;
                if (native_tryCreateController2.getId() != null) {
                    // The icon is set before setVisible(true), so the marker first appears with
                    // the new descriptor rather than its old one.
                    native_tryCreateController2.setIcon((BitmapDescriptor) obj);
                    native_tryCreateController2.setVisible(true);
                    this.callback.invoke((Size) obj2);
                }
                return Unit.INSTANCE;
            default:
                final Marker native_tryCreateController = this.controller;
                if (native_tryCreateController.getId() != null) {
                    native_tryCreateController.setIcon((BitmapDescriptor) obj);
                    native_tryCreateController.setVisible(true);
                    this.callback.invoke((Size) obj2);
                }
                return Unit.INSTANCE;
        }
    }
}
