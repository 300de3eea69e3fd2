/*
 * Opens the ride-history list screen. It URL-decodes and JSON-parses the saved navigation
 * argument, then builds a paged history feed for the ride type named in it. On creation it records
 * a screen trigger and an analytics event for that ride type. Arguments are resolved in
 * declaration order: `args` needs `argumentPlaceholder`, and the pager reads `args.type` lazily
 * through its factory.
 */
package app.ui.callbacks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.squareup.moshi.Moshi
import com.squareup.moshi.Moshi.Builder as JsonConfig
import app.navigation.NavigationController
import com.onesignal.OneSignal as CrashReporter
import app.analytics.Analytics
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import tormevan.app.ui.screens.ridehistorylist.RideHistoryListArgs
import ride.history.data.RideHistoryRepository
import java.net.URLDecoder

class RideHistoryListViewModel(
    savedStateHandle: SavedStateHandle,
    rideHistoryRepository: RideHistoryRepository,
    val repository: LocalizationRepository,
    val scope: NavigationController,
    settingsRepository: SettingsRepository,
    analytics: Analytics,
) : ViewModel() {
	
	/**
	 * Throws as soon as the view model is built if the route did not supply this argument, so the
	 * screen cannot open without it.
	 */
	private val argumentPlaceholder = savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set")
	
	/**
	 * Moshi returns null for a JSON `null` body; the `as` cast then throws, so parsing failures
	 * surface during construction.
	 */
	val args = JsonConfig().build().adapter(RideHistoryListArgs::class.java).fromJson(URLDecoder.decode(argumentPlaceholder, "utf-8")) as RideHistoryListArgs
	/**
	 * The factory lambda runs each time Paging needs a fresh source, for example after
	 * invalidation, so each source is created for the same `args.type`.
	 */
	private val pager = Pager(PagingConfig(pageSize = 11)) {
		rideHistoryRepository.pagingSource(args.type)
	}
	
	/**
	 * `cachedIn` shares loaded pages across collectors and keeps them until `viewModelScope` is
	 * cleared.
	 */
	val uiState = pager.flow.cachedIn(viewModelScope)
	
	val session = settingsRepository.state()
	
	init {
		// Any type other than these three records no trigger and logs no event.
		when(args.type) {
			"RENTAL" -> {
				CrashReporter.InAppMessages.addTrigger("screen", "rent_history")
				analytics.logEvent("RENT_HISTORY_OPENED")
			}
			
			"SHARING" -> {
				CrashReporter.InAppMessages.addTrigger("screen", "share_history")
				analytics.logEvent("SHARING_HISTORY_OPENED")
			}
			
			"TAXI" -> {
				CrashReporter.InAppMessages.addTrigger("screen", "ride_history")
				analytics.logEvent("RIDE_HAILING_HISTORY_OPENED")
			}
		}
	}
	
}
