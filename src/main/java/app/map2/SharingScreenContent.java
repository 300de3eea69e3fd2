/*
 * Captures every input of the vehicle bottom sheet and renders VehicleCardsKt.VehicleSheet with
 * those values when Compose calls it with a Composer. The fields are fixed at construction, so
 * each invocation of one instance draws the sheet from the same vehicle, lists, texts, callbacks
 * and view models. New inputs need a new instance.
 */
package app.map2;

import app.ui.payment.VehicleCardsKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.vehicle.SharingVehicle;

import app.pricing.SelectedPricingPackage;

import app.ui.StringResolver;

public final class SharingScreenContent implements kotlin.jvm.functions.Function2 {
    public final StringResolver strings;
    public final SharingVehicle vehicle;
    public final Function1 onVehicleAction;
    public final VehicleActionsViewModel viewModel;
    public final List items;
    public final Set selectedItems;
    public final List packages;
    public final List options;
    public final boolean expanded;
    public final String title;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final String subtitle;
    public final String description;
    public final String priceText;
    public final List extras;
    public final boolean loading;
    public final Function1 onPackageSelected;
    public final SelectedPricingPackage selectedPackage;
    public final SharingViewModel sharingViewModel;

    /**
     * Fields are copied one to one in the order VehicleSheet takes them, and the trailing mask is
     * not kept.
     */
    public SharingScreenContent(StringResolver stringResolver, SharingVehicle sharingVehicle, Function1 onVehicleAction, VehicleActionsViewModel vehicleActionsViewModel, List items, Set selectedItems, List packages, List options, boolean expanded, String title, kotlin.jvm.functions.Function0 onDismiss, String subtitle, String description, String priceText, List extras, boolean loading, Function1 onPackageSelected, SelectedPricingPackage selectedPricingPackage, SharingViewModel sharingViewModel, int mask) {
        this.strings = stringResolver;
        this.vehicle = sharingVehicle;
        this.onVehicleAction = onVehicleAction;
        this.viewModel = vehicleActionsViewModel;
        this.items = items;
        this.selectedItems = selectedItems;
        this.packages = packages;
        this.options = options;
        this.expanded = expanded;
        this.title = title;
        this.onDismiss = onDismiss;
        this.subtitle = subtitle;
        this.description = description;
        this.priceText = priceText;
        this.extras = extras;
        this.loading = loading;
        this.onPackageSelected = onPackageSelected;
        this.selectedPackage = selectedPricingPackage;
        this.sharingViewModel = sharingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the caller's changed mask; it is only checked to be a non-null
        // Integer, throwing otherwise, and is then ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value comes from a constant rather than the caller's mask, so it is the same
        // on every invocation.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        // Every value is positional, so this order must match VehicleSheet's parameter list
        // exactly, with the composer, the flags and a final 0 after the sheet's own arguments.
        VehicleCardsKt.VehicleSheet(
                this.strings, this.vehicle, this.onVehicleAction, this.viewModel, this.items, this.selectedItems, this.packages, this.options, this.expanded, this.title, this.onDismiss, this.subtitle, this.description, this.priceText, this.extras, this.loading, this.onPackageSelected, this.selectedPackage, this.sharingViewModel, composer, changed, 0);
        return kotlin.Unit.INSTANCE;
    }
}
