package app.startup

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.core.CoroutineUtils
import app.credentials.CredentialsRepository
import app.navigation.BrandingState
import app.navigation.NavigationController
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import app.theme2.BrandColors
import app.theme.extras.ExtraColors
import app.ui.components.SavedStateProperties
import app.ui.theme.parseColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tormevan.rider.data.app.RiderSettings

/**
 * StartupViewModel — decides the first destination of the app.
 *
 * On creation it checks the stored credentials, waits for the remote state before the one-time
 * initial navigation and observes the rider settings.
 */
class StartupViewModel(
    private val settingsRepository: SettingsRepository,
    internal val navigationChannel: NavigationController,
    internal val brandingState: BrandingState,
    internal val userFlow: SettingsRepository,
    private val localization: LocalizationRepository,
    internal val remoteState: AuthRepository,
    internal val credentialsRepository: CredentialsRepository,
    private val requestRunner: CoroutineUtils,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** Root graph parameters, created on first access. */
    internal val rootGraphParams by lazy { RootGraphParams(this) }

    /** One-time navigation gate persisted in the [SavedStateHandle]. */
    internal var initialNavigationCompleted by SavedStateProperties.saveable(savedStateHandle) { false }

    /** Set to `true` once the startup flow has routed the user. */
    internal val errorShown: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts as true; nothing in this class clears it.
     */
    internal val isStartupPending: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /** Read-only view of [isStartupPending]. */
    internal val colorScheme: StateFlow<Boolean> = isStartupPending.asStateFlow()

    /** Combines settings, localization and [errorShown]; shared while subscribed. */
    internal val similarityMeasure: StateFlow<Boolean> =
        combine(userFlow.dataStore, localization.strings, errorShown) { settings, strings, routed ->
            settings != null && strings != null && routed
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = false,
        )

    /** Launches the credentials check, the remote-state wait and the settings observer. */
    init {
        // Every job and retry runs in viewModelScope, so all of them are cancelled when the
        // ViewModel is cleared.
        val scope = viewModelScope
        // The three launches run concurrently with no fixed order between them. Their only link is
        // initialNavigationCompleted.
        scope.launch { CheckStaleSettings(this@StartupViewModel, scope)(this) }
        scope.launch { AwaitRemoteState(this@StartupViewModel)() }
        scope.launch { ObserveSettingsJob(this@StartupViewModel)() }
    }

    companion object {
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
                onSuccess = { result -> TokenRefreshedJob(viewModel, scope)(result) },
                onError = { failure -> ErrorFallbackJob(viewModel, scope)(failure) },
            )
        }

        /** Parses the colour strings of [settings]; missing or invalid values fall back to the default colour. */
        @JvmStatic
        fun toThemeColors(settings: RiderSettings?): Pair<BrandColors, ExtraColors> {
            // A null settings value turns every field into null, so every colour falls back to the
            // default.
            val primaryColor = settings?.primaryColor
            // Color.Unspecified is the fallback for every colour that is missing or fails to
            // parse.
            val defaultColor = Color.Unspecified
            // The arguments are positional, so their order must match the BrandColors parameters
            // exactly.
            val brandColors = BrandColors(
                parseColor(defaultColor, primaryColor),
                parseColor(defaultColor, settings?.onPrimaryColor),
                parseColor(defaultColor, settings?.secondaryColor),
                parseColor(defaultColor, settings?.onSecondaryColor),
                parseColor(defaultColor, settings?.backgroundColor),
                parseColor(defaultColor, settings?.onBackgroundColor),
                parseColor(defaultColor, settings?.surfaceColor),
                parseColor(defaultColor, settings?.onSurfaceColor),
                parseColor(defaultColor, settings?.errorColor),
            )
            // The arguments are positional, so their order must match the ExtraColors parameters.
            val extraColors = ExtraColors(
                parseColor(defaultColor, settings?.textPrimaryColor),
                parseColor(defaultColor, settings?.textSecondaryColor),
                parseColor(defaultColor, settings?.textTertiaryColor),
                parseColor(defaultColor, settings?.textDisabledColor),
                parseColor(defaultColor, settings?.buttonPrimaryColor),
                parseColor(defaultColor, settings?.buttonSecondaryColor),
                parseColor(defaultColor, settings?.buttonDisabledColor),
                parseColor(defaultColor, settings?.buttonTextColor),
                parseColor(defaultColor, settings?.linkColor),
                parseColor(defaultColor, settings?.dividerColor),
                parseColor(defaultColor, settings?.successColor),
                parseColor(defaultColor, settings?.warningColor),
                parseColor(defaultColor, settings?.infoColor),
                parseColor(defaultColor, settings?.iconColor),
                parseColor(defaultColor, settings?.iconSecondaryColor),
                parseColor(defaultColor, settings?.mapMarkerColor),
                parseColor(defaultColor, settings?.mapRouteColor),
                parseColor(defaultColor, settings?.mapZoneColor),
            )
            return Pair(brandColors, extraColors)
        }
    }
}
