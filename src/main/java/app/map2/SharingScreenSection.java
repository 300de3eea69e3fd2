/*
 * Stores the inputs of one vehicle-type row and renders VehicleCardsKt.VehicleTypeRow with them
 * when Compose invokes it with a Composer. Unlike SharingScreenContent, it keeps the changed and
 * defaults masks it was built with and forwards them, so the row sees the same flags its first
 * caller gave.
 */
package app.map2;

import app.ui.payment.VehicleCardsKt;

import kotlin.jvm.functions.Function1;

import app.scooter.ride.LayoutStyle;
import app.scooter.ride.FuelType;

import app.ui.StringResolver;

public final class SharingScreenSection implements kotlin.jvm.functions.Function2 {
    public final StringResolver strings;
    public final LayoutStyle layoutStyle;
    public final String name;
    public final FuelType fuelType;
    public final String batteryInfo;
    public final String batteryMode;
    public final String label;
    public final Function1 onClick;
    public final kotlin.jvm.functions.Function2 content;
    public final String typeName;
    public final int changed;
    public final int defaults;

    /**
     * The changed and defaults masks are stored as given and used unchanged on every later
     * invocation.
     */
    public SharingScreenSection(StringResolver strings, LayoutStyle style, String name, FuelType fuelType, String batteryInfo, String batteryMode, String label, Function1 onClick, kotlin.jvm.functions.Function2 content, String typeName, int changed, int defaults) {
        this.strings = strings;
        this.layoutStyle = style;
        this.name = name;
        this.fuelType = fuelType;
        this.batteryInfo = batteryInfo;
        this.batteryMode = batteryMode;
        this.label = label;
        this.onClick = onClick;
        this.content = content;
        this.typeName = typeName;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is set on the stored mask before updateChangedFlags, which forces the row to
        // recompose; the incoming Integer is only type-checked.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Defaults passes through untouched, so parameters the first caller marked as defaulted
        // stay defaulted on every redraw.
        VehicleCardsKt.VehicleTypeRow(
                this.strings, this.layoutStyle, this.name, this.fuelType, this.batteryInfo, this.batteryMode, this.label, this.onClick, this.content, this.typeName, composer, changedFlags, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
