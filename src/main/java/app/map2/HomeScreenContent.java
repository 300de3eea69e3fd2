/*
 * Replays a call to MapScreenKtKt.MapOverlayContent from values captured earlier, so Compose can
 * run that map overlay again without its caller. The constructor stores fifty-one arguments plus
 * three int flag words. invoke is called with a Composer as its first argument and passes the
 * stored values back in the same order. It recomputes the flag words through Compose's
 * updateChangedFlags and returns Unit. Nothing is computed or checked here: nulls and list
 * contents go through unchanged to MapOverlayContent.
 */
package app.map2;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.map.VerificationState;
import app.pricing.SelectedPricingPackage;
import app.ui.StringResolver;
import tormevan.rider.data.app.RiderSettings;
import tormevan.rider.data.vehicle.SharingVehicle;
import app.ui.payment.MapScreenKtKt;

/**
 * Implements the raw two-argument function type, so callers pass the Composer and an int as plain
 * Objects; the second argument is never read.
 */
public final class HomeScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * Every field is final and set once by the constructor, so a new instance is needed whenever
     * any captured value changes.
     */
    public final StringResolver $navigator;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final RiderSettings $settings;
    public final int $mapPadding;
    public final kotlin.jvm.functions.Function0 $onSelect;
    public final com.google.android.gms.maps.GoogleMap $mapState;
    public final VerificationState $rideState;
    public final Function1 $onPin;
    public final kotlin.jvm.functions.Function0 $onHelp;
    /**
     * The lists are stored as the references given, untyped and not copied, so changes the caller
     * makes to a mutable list show through on the next invoke.
     */
    public final List $stations;
    public final List $zones;
    public final List $routes;
    public final boolean $isLoading;
    public final boolean $isOffline;
    public final List $bikes;
    public final int $zoomLevel;
    public final List $banners;
    public final List $parkingSpots;
    public final List $polylines;
    public final kotlin.jvm.functions.Function2 $content;
    public final kotlin.jvm.functions.Function0 $onRetry;
    public final Function1 $onPricing;
    public final Function1 $onCameraMove;
    public final List $items;
    public final Function1 $onSearch;
    public final Function1 $onAddon;
    public final boolean $isSharing;
    public final boolean $showSheet;
    public final Function1 $onVehicleTap;
    public final SharingVehicle $selectedVehicle;
    /**
     * Boxed Integer, so it can be null, unlike the int fields; it is passed to MapOverlayContent
     * without unboxing.
     */
    public final Integer $selectedId;
    public final kotlin.jvm.functions.Function0 $onConfirm;
    public final kotlin.Pair $history;
    public final kotlin.jvm.functions.Function0 $onClose;
    public final List $options;
    public final Set $filters;
    public final boolean $showBanner;
    public final boolean $isDarkMode;
    public final Function1 $onFilter;
    public final kotlin.jvm.functions.Function0 $onRefresh;
    public final VehicleActionsViewModel $vehicleActions;
    public final String $title;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final String $subtitle;
    public final String $label;
    public final String $footer;
    public final List $markers;
    public final Function1 $onItemClick;
    public final List $links;
    public final SelectedPricingPackage $uiState;
    public final SharingViewModel $viewModel;
    /**
     * These three words are the Compose changed flags the constructor received as $changed,
     * $changed1 and $changed2. $changed1 is kept in $$dirty and $changed2 in $$dirty1.
     */
    public final int $$changed;
    public final int $$dirty;
    public final int $$dirty1;

    /**
     * The parameter order must match the order used in invoke's call. Adding or moving an argument
     * means editing the parameter list, the field, the assignment and the call together, or values
     * reach the wrong MapOverlayContent parameter.
     */
    public HomeScreenContent(StringResolver navigator, kotlin.jvm.functions.Function0 onDismiss, RiderSettings settings, int mapPadding, kotlin.jvm.functions.Function0 onSelect, com.google.android.gms.maps.GoogleMap mapState, VerificationState rideState, Function1 onPin, kotlin.jvm.functions.Function0 onHelp, List stations, List zones, List routes, boolean isLoading, boolean isOffline, List bikes, int zoomLevel, List banners, List parkingSpots, List polylines, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function0 onRetry, Function1 onPricing, Function1 onCameraMove, List items, Function1 onSearch, Function1 onAddon, boolean isSharing, boolean showSheet, Function1 onVehicleTap, SharingVehicle selectedVehicle, Integer selectedId, kotlin.jvm.functions.Function0 onConfirm, kotlin.Pair history, kotlin.jvm.functions.Function0 onClose, List options, Set filters, boolean showBanner, boolean isDarkMode, Function1 onFilter, kotlin.jvm.functions.Function0 onRefresh, VehicleActionsViewModel vehicleActions, String title, kotlin.jvm.functions.Function0 onBack, String subtitle, String label, String footer, List markers, Function1 onItemClick, List links, SelectedPricingPackage uiState, SharingViewModel viewModel, int $changed, int $changed1, int $changed2) {
        this.$navigator = navigator;
        this.$onDismiss = onDismiss;
        this.$settings = settings;
        this.$mapPadding = mapPadding;
        this.$onSelect = onSelect;
        this.$mapState = mapState;
        this.$rideState = rideState;
        this.$onPin = onPin;
        this.$onHelp = onHelp;
        this.$stations = stations;
        this.$zones = zones;
        this.$routes = routes;
        this.$isLoading = isLoading;
        this.$isOffline = isOffline;
        this.$bikes = bikes;
        this.$zoomLevel = zoomLevel;
        this.$banners = banners;
        this.$parkingSpots = parkingSpots;
        this.$polylines = polylines;
        this.$content = content;
        this.$onRetry = onRetry;
        this.$onPricing = onPricing;
        this.$onCameraMove = onCameraMove;
        this.$items = items;
        this.$onSearch = onSearch;
        this.$onAddon = onAddon;
        this.$isSharing = isSharing;
        this.$showSheet = showSheet;
        this.$onVehicleTap = onVehicleTap;
        this.$selectedVehicle = selectedVehicle;
        this.$selectedId = selectedId;
        this.$onConfirm = onConfirm;
        this.$history = history;
        this.$onClose = onClose;
        this.$options = options;
        this.$filters = filters;
        this.$showBanner = showBanner;
        this.$isDarkMode = isDarkMode;
        this.$onFilter = onFilter;
        this.$onRefresh = onRefresh;
        this.$vehicleActions = vehicleActions;
        this.$title = title;
        this.$onBack = onBack;
        this.$subtitle = subtitle;
        this.$label = label;
        this.$footer = footer;
        this.$markers = markers;
        this.$onItemClick = onItemClick;
        this.$links = links;
        this.$uiState = uiState;
        this.$viewModel = viewModel;
        this.$$changed = $changed;
        this.$$dirty = $changed1;
        this.$$dirty1 = $changed2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Unchecked cast: anything other than a Composer in the first position throws
        // ClassCastException.
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) o;
        // Only the first word gets its lowest bit set before conversion; Compose reads that bit as
        // a forced call, so the overlay body runs instead of being skipped on this replay.
        int $dirty1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The other two words are converted as stored, without the extra bit.
        int $dirty2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$dirty);
        int $dirty3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$dirty1);
        // The three trailing arguments are literal zeros rather than captured values, so whatever
        // they control is the same on every replay.
        MapScreenKtKt.MapOverlayContent(this.$navigator, this.$onDismiss, this.$settings, this.$mapPadding, this.$onSelect, this.$mapState, this.$rideState, this.$onPin, this.$onHelp, this.$stations, this.$zones, this.$routes, this.$isLoading, this.$isOffline, this.$bikes, this.$zoomLevel, this.$banners, this.$parkingSpots, this.$polylines, this.$content, this.$onRetry, this.$onPricing, this.$onCameraMove, this.$items, this.$onSearch, this.$onAddon, this.$isSharing, this.$showSheet, this.$onVehicleTap, this.$selectedVehicle, this.$selectedId, this.$onConfirm, this.$history, this.$onClose, this.$options, this.$filters, this.$showBanner, this.$isDarkMode, this.$onFilter, this.$onRefresh, this.$vehicleActions, this.$title, this.$onBack, this.$subtitle, this.$label, this.$footer, this.$markers, this.$onItemClick, this.$links, this.$uiState, this.$viewModel, $composer, $dirty1, $dirty2, $dirty3, 0, 0, 0);
        // The overlay is drawn through the Composer as a side effect; the Unit return carries
        // nothing.
        return kotlin.Unit.INSTANCE;
    }
}
