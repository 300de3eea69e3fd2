package dispatch

import app.auth.AuthRepository
import app.coroutines.CoroutineUtils
import app.preferences.AppPreferencesRepository
import app.startup3.SettingsRepository
import status.StatusRepository
import tormevan.rider.data.user.User

/**
 * What a screen's view model hands its requests to, in one of two kinds that the DI builds:
 * kind 5, the remote configuration with the app settings (the map and taxi screens, the
 * identity check), and kind 23, the stored preferences with the session's repository (signing in
 * and signing up, which store the token and load the user). Each kind launches its requests
 * through [launcher].
 */
class DispatchChannel private constructor(
    @JvmField val kind: Int,
    @JvmField val launcher: CoroutineUtils,
    private val remoteConfig: StatusRepository?,
    private val settings: SettingsRepository?,
    private val storedPreferences: AppPreferencesRepository?,
    private val authRepository: AuthRepository?,
) {
    constructor(
        launcher: CoroutineUtils,
        remoteConfig: StatusRepository,
        settings: SettingsRepository,
        kind: Int,
    ) : this(kind, launcher, remoteConfig, settings, null, null)

    constructor(
        preferences: AppPreferencesRepository,
        launcher: CoroutineUtils,
        authRepository: AuthRepository,
        kind: Int,
    ) : this(kind, launcher, null, null, preferences, authRepository)

    /** The remote configuration (kind 5). */
    val configProvider: StatusRepository
        get() = remoteConfig ?: throw IllegalStateException("DispatchChannel of kind $kind has no remote configuration")

    /** The app settings (kind 5). */
    val settingsRepository: SettingsRepository
        get() = settings ?: throw IllegalStateException("DispatchChannel of kind $kind has no settings")

    /** The stored preferences, where the session token is saved (kind 23). */
    val preferences: AppPreferencesRepository
        get() = storedPreferences ?: throw IllegalStateException("DispatchChannel of kind $kind has no preferences")

    /** The session's repository (kind 23). */
    val sessionManager: AuthRepository
        get() = authRepository ?: throw IllegalStateException("DispatchChannel of kind $kind has no session")

    /** Loads the signed-in user from the server (kind 23). */
    suspend fun loadUser(): User =
        (authRepository ?: throw IllegalStateException("DispatchChannel of kind $kind has no session")).loadUser()
}
