package app.ui.language

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.preferences.AppPreferencesRepository
import app.scooter.ride.VehicleRepository
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import app.taxi2.TaxiRepository
import app.ui.util.ScopedViewModel
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import link.confirm.MultiTypeHolder
import tormevan.app.ui.screens.rateride.RateRideArgs

/**
 * The rate-ride screen (rateRideRoute), shown after a ride has ended: the rider picks one to five
 * stars, may add a comment and sends the rating to the server of the ride's flow (the taxi API for
 * a taxi ride, the vehicle API otherwise). A top rating from a rider who hasn't rated the app yet
 * goes on to the app review dialog (rateRideGooglePlayRoute); any other rating returns to the map.
 * The DI builds it with the app's analytics too, which the rating doesn't report to, and sets its
 * navigationController after construction.
 */
class LanguageViewModel(
    private val savedStateHandle: SavedStateHandle,
    @JvmField val stringsSource: LocalizationRepository,
    @JvmField val settingsSource: SettingsRepository,
    private val vehicleRepository: VehicleRepository,
    private val taxiRepository: TaxiRepository,
    private val preferences: AppPreferencesRepository,
    private val requestLauncher: CoroutineUtils,
    analytics: Analytics,
) : ScopedViewModel() {

    /** The ended ride, from the route's URL-encoded JSON argument. */
    @JvmField
    val args: RateRideArgs = Moshi.Builder().build().adapter(RateRideArgs::class.java).fromJson(
        URLDecoder.decode(
            savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"),
            "utf-8",
        )
    ) as RateRideArgs

    /** The picked star rating; 0 until the rider picks one. */
    @JvmField
    val ratingFlow = MutableStateFlow(0)

    /** The rider's comment as typed, kept in the screen's saved state. */
    @JvmField
    val commentFlow: StateFlow<String> = savedStateHandle.getStateFlow("comment", "")

    /** The submit button's state: loading while the rating request runs. */
    val pageState: MultiTypeHolder<Any?> = MultiTypeHolder(viewModelScope, WalletViewState(false))

    override val config: MultiTypeHolder<*> get() = pageState

    fun onRatingValueChange(rating: Int) {
        ratingFlow.value = rating
    }

    fun onCommentValueChange(comment: String) {
        savedStateHandle["comment"] = comment
    }

    /** Leaves the rating; the map below it shows again. */
    fun onBackButtonClick() {
        navigationController.navigate(PopBackStackUpTo(ROUTE, true))
    }

    /** Opens the invite-friends share screen above the rating. */
    fun onInviteFriendsClick() {
        navigationController.navigate(NavigateTo(SHARE_ROUTE, null, null))
    }

    /**
     * Sends the picked rating and the comment for the ended ride. The button shows its loading
     * state while the request runs; a failure goes to the app's error handling and leaves the
     * screen open.
     */
    fun onSubmitButtonClick() {
        val rating = ratingFlow.value
        val comment = commentFlow.value
        requestLauncher.launchRequest(
            scope = viewModelScope,
            onStart = {
                setSubmitLoading(true)
            },
            block = {
                if (args.controlFlow == TAXI_FLOW) {
                    taxiRepository.api.rateRide(args.rideId, rating, comment)
                } else {
                    vehicleRepository.api.rateRide(args.rideId, rating, comment)
                }
            },
            onSuccess = {
                val ratedApp = preferences.appPreferences.first().userRatedUs
                navigationController.navigate(PopBackStackUpTo(ROUTE, true))
                if (rating == MAX_RATING && !ratedApp) {
                    navigationController.navigate(NavigateTo(APP_REVIEW_ROUTE, null, null))
                }
            },
            onFinally = {
                setSubmitLoading(false)
            },
        )
    }

    private fun setSubmitLoading(loading: Boolean) {
        viewModelScope.launch { pageState.update { WalletViewState(loading) } }
    }

    companion object {
        const val ROUTE = "rateRideRoute/{argumentPlaceholder}"
        const val SHARE_ROUTE = "sharePromoCodeRoute"
        const val APP_REVIEW_ROUTE = "rateRideGooglePlayRoute"
        const val TAXI_FLOW = "TAXI"
        const val MAX_RATING = 5
    }
}
