/*
 * Replays a call to ScanScreenContentKt.CornerMarkers with a stored float and long colour.
 */
package app.scancode;

import app.ui.components.ScanScreenContentKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ScanComposable implements Function2 {
    public final float changedFlags;
    public final long color;

    /**
     * Only the float and the colour are kept; the flags argument is not stored.
     */
    public ScanComposable(float changedFlags, long color, int flags) {
        this.changedFlags = changedFlags;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value is the fixed updateChangedFlags(49), whatever flags the constructor
        // received.
        int updated = RecomposeScopeImplKt.updateChangedFlags(1 | 48);
        ScanScreenContentKt.CornerMarkers(this.changedFlags, this.color, composer, updated);
        return Unit.INSTANCE;
    }
}
