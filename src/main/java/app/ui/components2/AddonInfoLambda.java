/*
 * A no-argument function object whose behaviour depends on which constructor built it. Each
 * constructor fixes kind and stores its arguments into shared, loosely typed fields, and invoke
 * casts them back. So addon holds either a Density or an Addon, and vehicle holds either a
 * SheetValue or a SharingVehicle.
 */
package app.ui.components2;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.unit.Density;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.addoninfo.AddonInfoArgs;
import tormevan.rider.data.vehicle.Addon;
import tormevan.rider.data.vehicle.SharingVehicle;

/**
 * kind 0 builds a SheetState; kind 1 sends AddonInfoArgs to onClick.
 */
public final class AddonInfoLambda implements Function0 {
    public final Object addon;
    public final int kind;
    public final Function1 onClick;
    public final boolean isSelected;
    public final boolean enabled;
    public final Serializable vehicle;

    /**
     * Sets kind 0. The casts in invoke for that kind rely on addon being a Density and vehicle
     * being a SheetValue.
     */
    public AddonInfoLambda(final boolean isSelected, final Density addon, final SheetValue vehicle, final Function1 onClick, final boolean enabled) {
        super();
        this.kind = 0;
        this.isSelected = isSelected;
        this.addon = addon;
        this.vehicle = vehicle;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    /**
     * Sets kind 1. The default branch of invoke relies on addon being an Addon and vehicle being a
     * SharingVehicle.
     */
    public AddonInfoLambda(final Function1 onClick, final Addon addon, final boolean isSelected, final SharingVehicle vehicle, final boolean enabled) {
        super();
        this.kind = 1;
        this.onClick = onClick;
        this.addon = addon;
        this.isSelected = isSelected;
        this.vehicle = vehicle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        Object o = null;
        switch (this.kind) {
            // Every kind other than 0 comes here. The vehicle's model id is read and enabled is
            // inverted before the args are built, so enabled true gives false as the last
            // argument. The result of onClick is discarded and Unit is returned.
            default: {
                final int modelId = ((SharingVehicle) this.vehicle).getModelId();
                o = new AddonInfoArgs((Addon) this.addon, this.isSelected, modelId, this.enabled ^ true);
                this.onClick.invoke(o);
                o = Unit.INSTANCE;
                return o;
            }
            case 0: {
                return new SheetState(this.isSelected, (Density) this.addon, (SheetValue) this.vehicle, this.onClick, this.enabled);
            }
        }
    }
}
