/*
 * Backs the vehicle pricing sheet: it decodes its arguments from the saved state, loads pricing
 * for them, keeps the picked package id and answers the sheet's events. Pricing arrives through a
 * fetcher whose responses are mapped to PricingState, starting at PricingLoading. The selection
 * lives in the saved state and is read back as a StateFlow starting at -1. Confirming pops back
 * past the pricing route and hands back a deselection, a SelectedPricingPackage or nothing.
 */
package app.pricing

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import kotlin.jvm.internal.Ref
import com.squareup.moshi.Moshi
import app.preferences.AppPreferencesImpl
import app.ui.components.SavedStateProperties
import app.fetch.CachedFetcher
import app.functions.UnexpectedBranchException
import app.navigation.NavigationResultItem
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.preferences.AppPreferencesRepository
import app.scooter.ride.ExpiryCheckContinuation
import app.scooter.ride.PricingRequestContinuation
import app.scooter.ride.VehicleRepository
import app.startup3.LocalizationRepository
import app.ui.payment.FlowConverter
import app.ui.payment.SubscriptionsNavigation
import java.net.URLDecoder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlin.reflect.KProperty
import tormevan.app.ui.screens.subscriptions.SubscriptionArgs
import tormevan.app.ui.screens.vehiclepricing.VehiclePricingArgs
import tormevan.rider.data.rent.PricingPackage
import tormevan.rider.data.vehicle.VehiclePricingResponse

class VehiclePricingViewModel(
	savedStateHandle: SavedStateHandle,
	val repository: LocalizationRepository,
	val navigator: NavigationController,
	vehicleRepository: VehicleRepository,
	val tracker: AppPreferencesRepository,
	analytics: Analytics,
) : ViewModel() {
	/**
	 * Set in the first init block; the delegate and the second init block read it, so that block
	 * must stay above them.
	 */
	val args: VehiclePricingArgs

	init {
		// A missing argument throws, so the view model cannot be built without it.
		val placeholder = savedStateHandle.get<String>("argumentPlaceholder") ?: run {
			val message = "argumentPlaceholder not set"
			throw Throwable(message)
		}
		// The argument is URL-encoded JSON: it is decoded to text first, then parsed by Moshi; a
		// JSON null fails the cast.
		val decoded = URLDecoder.decode(placeholder, "utf-8")
		args = Moshi.Builder().build().adapter(VehiclePricingArgs::class.java).fromJson(decoded) as VehiclePricingArgs
	}

	/**
	 * Kept through the saved state handle; in this class only PackageSelected writes it.
	 */
	private var _selectedPackageId: Int by SavedStateProperties.saveable(savedStateHandle, ViewModelLambda(this, 2))
	val selectedIdState: StateFlow<Int>
	/**
	 * Must be set from outside before confirming: while it is null, confirming a found package
	 * pops back without a result.
	 */
	var selectedLanguage: String? = null
	val pricingState: StateFlow<PricingState>

	init {
		// Starts at -1, meaning no selection, and stays shared for 5 s after the last collector
		// leaves.
		selectedIdState = snapshotFlow(ViewModelLambda(this, 3)).stateIn(
			viewModelScope,
			SharingStarted.WhileSubscribed(5000L),
			-1
		)
		val vehicleId = args.vehicleId
		// A vehicle id takes precedence: the model id is sent only when there is no vehicle id, so
		// vehicleId 7 sends a null model.
		val vehicleModelId: Int? = if (vehicleId == null) args.vehicleModelId else null
		val returnDate = args.returnDate
		val bookingId = args.bookingId
		val pickupLocation = args.pickupLocation
		val returnLocation = args.returnLocation
		val pickupDate = args.pickupDate
		val pricingRequest = PricingRequestContinuation(
			vehicleRepository,
			vehicleId,
			vehicleModelId,
			pickupLocation,
			returnLocation,
			pickupDate,
			returnDate,
			bookingId
		)
		val expiryCheck = ExpiryCheckContinuation(vehicleRepository)
		val fetcher = CachedFetcher(pricingRequest, kotlinx.coroutines.Dispatchers.IO, null, expiryCheck, 20)
		// One holder shared by the start and transform steps, so what one stores the other can
		// read.
		val ref = Ref.ObjectRef<AppPreferencesImpl?>()
		fetcher.onStart = PricingFetchContinuation(ref, this)
		fetcher.transform = PricingApplyContinuation(ref, this)
		// A failed load opens the vehicles' event router's error dialog.
		fetcher.onError = vehicleRepository.delayer::handleNetworkError
		// mapLatest drops a mapping still running when a newer response arrives; until the first
		// one, collectors see PricingLoading.
		pricingState = FlowConverter.convert(fetcher.flow).mapLatest(PricingSummaryCoroutine(2, null) as suspend (VehiclePricingResponse) -> PricingState).stateIn(
			viewModelScope,
			SharingStarted.WhileSubscribed(5000L),
			PricingLoading
		)
		analytics.logEvent("PRICING_OPENED")
	}

	fun onEvent(event: PricingFlag) {
		val noSelection = -1
		if (event is PricingConfirmed) {
			// The route to pop up to, inclusive, so the sheet itself leaves the back stack; which
			// route is used follows the v2 flag in args.
			val route = if (args.v2Route) {
				"vehiclePricingV2Route/{argumentPlaceholder}"
			} else {
				"vehiclePricingRoute/{argumentPlaceholder}"
			}
			val selectedId = selectedIdState.value
			// With no selection, the package id the sheet was opened with is handed back as a
			// deselection.
			if (selectedId == -1) {
				val deselectedId = args.selectedPackageId
				val result = DeselectedPricingPackage(deselectedId)
				val resultItem = NavigationResultItem("DeselectedVehiclePricingResult", null, result)
				navigator.navigate(PopBackStackUpTo(route, true, resultItem))
			} else {
				val state = pricingState.value
				// While pricing is not a Success, confirming does nothing.
				if (state is Success) {
					val pricingPackage: PricingPackage? = state.pricingPackages.firstOrNull { it.id == selectedId }
					// A selected id missing from the loaded packages pops back with no result.
					if (pricingPackage == null) {
						navigator.navigate(PopBackStackUpTo(route, true))
						return
					}
					val language = selectedLanguage
					if (language == null) {
						navigator.navigate(PopBackStackUpTo(route, true))
					} else {
						val title = pricingPackage.title
						val modelId = args.vehicleModelId
						val selected = SelectedPricingPackage(selectedId, title, modelId, language)
						val resultItem = NavigationResultItem("SelectedVehiclePricingResult", null, selected)
						navigator.navigate(PopBackStackUpTo(route, true, resultItem))
					}
				}
			}
		} else if (event is SubscriptionRequested) {
			val subscriptionId = event.subscriptionId
			navigator.navigate(SubscriptionsNavigation.buildSubscriptionsRoute(SubscriptionArgs(subscriptionId)))
		} else {
			if (event !is PackageSelected) {
				// Any other event type throws, so a new PricingFlag subtype needs its own branch
				// here.
				throw UnexpectedBranchException(0)
			}
			val packageId = event.id
			// The read and the write run in one mutable snapshot, applied together when the block
			// ends: with 4 selected, PackageSelected(4) stores -1 and PackageSelected(5) stores 5.
			Snapshot.withMutableSnapshot {
				val selectedId = selectedIdState.value
				// Selecting the already selected package clears the selection
				val newId = if (selectedId != packageId) packageId else noSelection
				_selectedPackageId = newId
			}
		}
	}

	/** System back: closes the sheet without handing a package back to the caller. */
	fun onBack() {
		val route = if (args.v2Route) {
			"vehiclePricingV2Route/{argumentPlaceholder}"
		} else {
			"vehiclePricingRoute/{argumentPlaceholder}"
		}
		navigator.navigate(PopBackStackUpTo(route, true))
	}

	/** The selected package id as the snapshot flow above reads it. */
	internal val selectedPackageIdValue: Int
		get() = _selectedPackageId

	/**
	 * Holds the property reference of the one delegated property, _selectedPackageId.
	 */
	companion object {
		/** The delegated properties of the view model, in declaration order. */
		@JvmField
		val propertyDelegates: Array<KProperty<*>> = arrayOf(VehiclePricingViewModel::_selectedPackageId)
	}
}
