/*
 * Deferred click action that carries one of three behaviours, picked by the constructor that built
 * it and recorded in kind. The three Object fields target, payload and vehicle hold different
 * values for each kind, and invoke casts them back to match. Kind 0 starts a vehicle action in a
 * coroutine scope, kind 1 sends an OpenPricingEvent to a callback, and kind 2 hands its four
 * values to BlockViewKt.e.
 */
package app.map2;

import app.pricing.SelectedPricingPackage;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.survey.block.BlockViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tormevan.rider.data.vehicle.SharingVehicle;

public final class DeferredVehicleAction implements Function0 {
    /**
     * 0, 1 or 2, fixed by the constructor; it decides how target, payload and vehicle are cast in
     * invoke, so each field may only be read as the type its kind stores.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object vehicle;
    public final boolean hasActiveRide;

    public DeferredVehicleAction(VehicleActionsViewModel viewModel, kotlinx.coroutines.CoroutineScope scope, SharingVehicle sharingVehicle, boolean hasActiveRide) {
        this.kind = 0;
        this.target = viewModel;
        this.payload = scope;
        this.vehicle = sharingVehicle;
        this.hasActiveRide = hasActiveRide;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((VehicleActionsViewModel) this.target).startAction((kotlinx.coroutines.CoroutineScope) this.payload, ((SharingVehicle) this.vehicle).id, this.hasActiveRide);
                return Unit.INSTANCE;
            }
            case 1: {
                // A package id is only passed on when the vehicle has no active ride.
                int idToUse = ((SharingVehicle) this.vehicle).isActiveRide || ((SelectedPricingPackage) this.target) == null ? -1 : ((SelectedPricingPackage) this.target).id;
                int modelId = ((SharingVehicle) this.vehicle).modelId;
                OpenPricingEvent event = new OpenPricingEvent(((SharingVehicle) this.vehicle).id, modelId, idToUse, this.hasActiveRide);
                ((Function1) this.payload).invoke(event);
                return Unit.INSTANCE;
            }
            default:
                // Kind 2 returns whatever that call returns, while kinds 0 and 1 return Unit.
                return BlockViewKt.e(this.hasActiveRide, (Function1) this.target, (Block) this.payload, (Function0) this.vehicle);
        }
    }

    public DeferredVehicleAction(SharingVehicle sharingVehicle, SelectedPricingPackage selectedPricingPackage, Function1 onOpenPricing, boolean hasActiveRide) {
        this.kind = 1;
        this.vehicle = sharingVehicle;
        this.target = selectedPricingPackage;
        this.payload = onOpenPricing;
        this.hasActiveRide = hasActiveRide;
    }


    public DeferredVehicleAction(boolean hasActiveRide, Function1 onBlock, Block block, Function0 function0) {
        this.kind = 2;
        this.hasActiveRide = hasActiveRide;
        this.target = onBlock;
        this.payload = block;
        this.vehicle = function0;
    }
}
