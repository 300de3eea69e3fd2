package app.startup

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.coroutines.CoroutineUtils
import app.preferences.AppPreferencesRepository as CredentialsRepository
import app.navigation.NavigationDispatcher as BrandingState
import app.navigation.NavigationController
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import app.theme2.BrandColors
import app.ui.StringResolver
import app.theme.extras.ExtraColors
import app.ui.components.SavedStateProperties
import app.ui.theme.parseColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tormevan.core.data.user.RefreshTokenResponse
import tormevan.rider.data.app.RiderSettings

/**
 * StartupViewModel — decides the first destination of the app.
 *
 * On creation it checks the stored credentials, waits for the remote state before the one-time
 * initial navigation and observes the rider settings.
 */
class StartupViewModel(
    private val settingsRepository: SettingsRepository,
    val navigationChannel: NavigationController,
    val brandingState: BrandingState,
    val userFlow: SettingsRepository,
    val localization: LocalizationRepository,
    internal val remoteState: AuthRepository,
    internal val credentialsRepository: CredentialsRepository,
    private val requestRunner: CoroutineUtils,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** Root graph parameters, created on first access. */
    val rootGraphParams by lazy { RootGraphParams(this) }

    /** One-time navigation gate persisted in the [SavedStateHandle]. */
    internal var initialNavigationCompleted by SavedStateProperties.saveable(savedStateHandle) { false }

    /** Set to `true` once the startup flow has routed the user. */
    internal val errorShown: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts as true; a required update clears it (MandatoryUpdateCollector).
     */
    internal val isStartupPending: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /** Read-only view of [isStartupPending]. */
    val colorScheme: StateFlow<Boolean> = isStartupPending.asStateFlow()

    /**
     * Combines settings, texts and [errorShown] (BannerVisibilityCheck: settings loaded, some
     * texts, no update required, routed); shared while subscribed.
     */
    @Suppress("UNCHECKED_CAST")
    internal val similarityMeasure: StateFlow<Boolean> =
        combine(userFlow.dataStore, localization.observe(), errorShown,
            BannerVisibilityCheck(4, null) as suspend (RiderSettings?, StringResolver, Boolean) -> Boolean
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = false,
        )

    /** Launches the credentials check, the remote-state wait, the settings observer and, once routed, the update check. */
    init {
        // Every job and retry runs in viewModelScope, so all of them are cancelled when the
        // ViewModel is cleared.
        val scope = viewModelScope
        // The three launches run concurrently with no fixed order between them. Their only link is
        // initialNavigationCompleted.
        scope.launch { CheckStaleSettings(this@StartupViewModel, scope)(this) }
        scope.launch { AwaitRemoteState(this@StartupViewModel)() }
        scope.launch { ObserveSettingsJob(this@StartupViewModel)() }
        // The update check waits until the first route is chosen, whose pop of the splash would
        // otherwise take an update dialog opened before it off the back stack.
        scope.launch {
            errorShown.first { it }
            userFlow.dataStore.filterNotNull().collect(MandatoryUpdateCollector(this@StartupViewModel))
        }
    }

    companion object {
        /**
         * Success step of [launchErrorFallback]: the refreshed token is already stored by the
         * repository, so the startup data load runs next.
         */
        @JvmStatic
        fun onTokenRefreshed(viewModel: StartupViewModel, scope: CoroutineScope) {
            launchErrorRecovery(viewModel, scope)
        }

        /**
         * Runs the startup data load. Any non-auth error schedules this same flow again from its
         * error handler.
         */
        internal fun launchErrorRecovery(viewModel: StartupViewModel, scope: CoroutineScope) {
            viewModel.requestRunner.launchRequest(
                scope,
                block = { LoadStartupDataJob(viewModel)() },
                onError = { failure -> ErrorRecoveryJob(viewModel, scope)(failure) },
            )
        }

        /**
         * Used when the token is more than 14 days old. A success hands the result to the refresh
         * handler, and a non-auth failure calls this same flow again after a delay.
         */
        internal fun launchErrorFallback(viewModel: StartupViewModel, scope: CoroutineScope) {
            viewModel.requestRunner.launchRequest(
                scope,
                block = { AwaitStartupState(viewModel)() },
                onSuccess = RefreshTokenHandler(viewModel, scope, null) as suspend (RefreshTokenResponse) -> Unit,
                onError = { failure -> ErrorFallbackJob(viewModel, scope)(failure) },
            )
        }

        /** Parses the colour strings of [settings]; missing or invalid values fall back to the default colour. */
        @JvmStatic
        fun toThemeColors(settings: RiderSettings?): Pair<BrandColors, ExtraColors> {
            // A null settings value turns every field into null, so every colour falls back to the
            // default.
            val primaryColor = settings?.primaryAppColor
            // Color.Unspecified is the fallback for every colour that is missing or fails to
            // parse.
            val defaultColor = Color.Unspecified
            // The arguments are positional, so their order must match the BrandColors parameters
            // exactly.
            val brandColors = BrandColors(
                parseColor(defaultColor, primaryColor),
                parseColor(defaultColor, settings?.activeTextColor),
                parseColor(defaultColor, settings?.topupActiveButtonColor),
                parseColor(defaultColor, settings?.primaryAppBackgroundColor),
                parseColor(defaultColor, settings?.primaryAppTextColor),
                parseColor(defaultColor, settings?.primaryAppBackgroundColor),
                parseColor(defaultColor, settings?.sidebarNegativePriceColor),
                parseColor(defaultColor, settings?.sidebarPositivePriceColor),
                parseColor(defaultColor, settings?.mapTopBarAddBalanceBackgroundColor),
            )
            // The arguments are positional, so their order must match the ExtraColors parameters.
            val extraColors = ExtraColors(
                parseColor(defaultColor, settings?.primaryAppTextColor),
                parseColor(defaultColor, settings?.sidebarTextColor),
                parseColor(defaultColor, settings?.sidebarPoweredByTextColor),
                parseColor(defaultColor, settings?.zoneBadgeTextColor),
                parseColor(defaultColor, settings?.topupActiveButtonColor),
                parseColor(defaultColor, settings?.sidebarShareButtonBackgroundColor),
                parseColor(defaultColor, settings?.mapSideButtonsBgColor),
                parseColor(defaultColor, settings?.activeButtonTextColor),
                parseColor(defaultColor, settings?.activeTextColor),
                parseColor(defaultColor, settings?.sidebarBgColor),
                parseColor(defaultColor, settings?.sidebarPositivePriceColor),
                parseColor(defaultColor, settings?.mapTopBarAddBalanceBackgroundColor),
                parseColor(defaultColor, settings?.mapTopBarReservationBackgroundColor),
                parseColor(defaultColor, settings?.primaryAppIconColor),
                parseColor(defaultColor, settings?.sidebarIconColor),
                parseColor(defaultColor, settings?.mapUserPinColor),
                parseColor(defaultColor, settings?.activeMapFilterColor),
                parseColor(defaultColor, settings?.zoneBadgeBackgroundColor),
            )
            return Pair(brandColors, extraColors)
        }
    }
}
