/*
 * Renders a vehicle card for one SharingVehicle as a three-argument composable lambda, in two
 * forms chosen by variant. Variant 0 receives a column-scoped content lambda and passes it,
 * wrapped as a composable, as the card's extra content with no click handler. Any other variant
 * receives a click callback and passes it with no extra content. Both forms first check whether
 * Compose may skip the call, then read the layout, name, fuel, battery and label fields straight
 * from the vehicle.
 */
package app.map2;

import app.ui.payment.VehicleCards;

import app.checkout.ComposeDispatcher;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.vehicle.SharingVehicle;

import app.scooter.ride.FuelType;
import app.scooter.ride.LayoutStyle;

import app.ui.StringResolver;

public final class SharingVehicleContent implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public final SharingVehicle vehicle;
    public final StringResolver strings;

    public SharingVehicleContent(SharingVehicle sharingVehicle, StringResolver stringResolver, int i) {
        this.variant = i;
        this.vehicle = sharingVehicle;
        this.strings = stringResolver;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Only 0 selects the content form; every other value gives the clickable form.
        switch (this.variant) {
            case 0: {
                kotlin.jvm.functions.Function3 columnScope = (kotlin.jvm.functions.Function3) object;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object2;
                int intValue = ((Number) object3).intValue();
                // When the caller left the lambda's change bits unset, they become 4 or 2 from a
                // call on the composer. If the resulting bits say nothing changed and the composer
                // is skipping, the whole card is skipped.
                if ((((intValue & 6) == 0 ? intValue | (((D0.q_2) composer).h(columnScope) ? 4 : 2) : intValue) & 0x13) == 18) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                SharingVehicle sharingVehicle = this.vehicle;
                LayoutStyle style = sharingVehicle.layoutStyle;
                String name = sharingVehicle.name;
                // A missing name is shown as an empty string rather than passed as null.
                if (name == null) {
                    name = "";
                }
                // The inner content is built through a helper keyed by a constant, and
                // ComposeDispatcher receives both the column lambda and the vehicle so that
                // content can use either.
                androidx.compose.runtime.internal.ComposableLambdaImpl lambda = L0.c_2.d(1567770830, composer, new ComposeDispatcher(27, columnScope, sharingVehicle));
                String type = sharingVehicle.typeName;
                FuelType fuelType = sharingVehicle.fuelType;
                String batteryInfo = sharingVehicle.batteryInfo;
                String batteryMode = sharingVehicle.batteryMode;
                String label = sharingVehicle.label;
                StringResolver stringResolver = this.strings;
                // The click slot is null and the content slot holds the lambda; the two trailing
                // numbers are fixed flags that do not depend on the incoming mask.
                VehicleCards.VehicleCard(stringResolver, style, name, fuelType, batteryInfo, batteryMode, label, null, lambda, type, composer, 100663296, 128);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Function1 function = (Function1) object;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object2;
                int intValue = ((Number) object3).intValue();
                // This is the same change-state step as variant 0, written as two statements: the
                // callback's bits are filled in from the composer only when the caller left them
                // unset.
                if ((intValue & 6) == 0) {
                    intValue |= ((D0.q_2) composer).h(function) ? 4 : 2;
                }
                if ((intValue & 0x13) == 18) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }

                SharingVehicle sharingVehicle = this.vehicle;
                LayoutStyle style = sharingVehicle.layoutStyle;
                String name = sharingVehicle.name;
                if (name == null) {
                    name = "";
                }
                // Moves the click lambda's change bits to its parameter slot
                int changed = intValue << 21 & 0x1c00000;
                // The click handler goes in here and the content slot stays null, the reverse of
                // variant 0; the changed value carries only the callback's bits.
                VehicleCards.VehicleCard(this.strings, style, name, sharingVehicle.fuelType, sharingVehicle.batteryInfo, sharingVehicle.batteryMode, sharingVehicle.label, function, null, sharingVehicle.typeName, composer, changed, 256);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
