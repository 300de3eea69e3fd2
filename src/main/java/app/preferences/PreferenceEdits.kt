package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import preferences.PrefKeys
import preferences.SaveAccessToken
import preferences.SaveLanguagePrefs

/**
 * The stored preferences as one snapshot. A key that was never written reads as its default:
 * empty text, zero, false, or null where the value is optional.
 */
fun Preferences.toAppPreferences(): AppPreferencesImpl = AppPreferencesImpl(
    accessToken = read(PrefKeys.accessTokenKey) ?: "",
    accessTokenLastUpdateTimestamp = read(PrefKeys.accessTokenTimestampKey) ?: 0L,
    neverAskAgainLocationPermission = read(PrefKeys.neverAskLocationKey) ?: false,
    neverAskAgainCameraPermission = read(PrefKeys.neverAskCameraKey) ?: false,
    appLanguageCode = read(PrefKeys.languageCodeKey) ?: "",
    appLanguageName = read(PrefKeys.languageNameKey) ?: "",
    localizationLastUpdateTimestamp = read(PrefKeys.localizationTimestampKey),
    utcTimeCalibrated = read(PrefKeys.utcCalibratedKey),
    utcTimeCalibratedElapsedMillisSinceBoot = read(PrefKeys.utcElapsedKey),
    neverAskAgainPostNotificationPermission = read(PrefKeys.neverAskNotificationKey) ?: false,
    userRatedUs = read(UserPropertyKeys.userRatedUsKey) ?: false,
    vehicleIdFromDeepLink = read(UserPropertyKeys.vehicleIdFromDeepLinkKey) ?: "",
    userFleetId = read(UserPropertyKeys.userFleetIdKey) ?: 0,
    sharingZoneUpdateTimestamp = read(UserPropertyKeys.zoneUpdateTimestampKey) ?: 0L,
    sharingZoneLanguageCode = read(UserPropertyKeys.zoneLanguageCodeKey) ?: "",
    sharingZoneFleetId = read(UserPropertyKeys.sharingZoneFleetIdKey) ?: 0,
    rentalFleetId = read(UserPropertyKeys.rentalFleetIdKey) ?: 0,
    rentalZoneUpdateTimestamp = read(UserPropertyKeys.rentalZoneUpdateTimestampKey) ?: 0L,
    rentalZoneLanguageCode = read(UserPropertyKeys.rentalZoneLanguageCodeKey) ?: "",
    rentalZoneFleetId = read(UserPropertyKeys.rentalZoneFleetIdKey) ?: 0,
    loyaltyJoinIdForLevelFinishedDialog = read(UserPropertyKeys.loyaltyJoinIdKey),
    deepLinkScreen = read(UserPropertyKeys.deepLinkScreenKey) ?: "",
    subscriptionsDefaultAreaId = read(UserPropertyKeys.subscriptionsDefaultAreaIdKey) ?: 0,
    supportAreaIdForSharing = read(UserPropertyKeys.supportAreaIdForSharingFlowKey),
    supportAreaIdForTaxi = read(UserPropertyKeys.supportAreaIdForTaxiFlowKey),
    supportAreaIdForRental = read(UserPropertyKeys.supportAreaIdForRentalFlowKey),
    firstAppLaunch = read(UserPropertyKeys.firstAppLaunchKey) ?: true,
)

/** Stores the access token together with the time it was saved (the compiled SaveAccessToken). */
suspend fun saveAccessToken(prefs: MutablePreferences, accessToken: String) =
    edit(prefs, SaveAccessToken(accessToken, null))

/**
 * Stores the app language (the compiled SaveLanguagePrefs). When the language changed, the
 * localization timestamp is removed in the same edit, so that the next sync fetches every text
 * again. A null name leaves the stored name as it is.
 */
suspend fun saveLanguagePrefs(
    prefs: MutablePreferences,
    clearLocalizationTimestamp: Boolean,
    languageCode: String,
    languageName: String?,
) = edit(prefs, SaveLanguagePrefs(clearLocalizationTimestamp, languageCode, languageName, null))

/** Stores the language name; a null name leaves the stored one as it is. */
fun saveLanguageName(prefs: MutablePreferences, languageName: String?) {
    if (languageName != null) {
        prefs[key<String>(PrefKeys.languageNameKey)] = languageName
    }
}

/** Runs [step], one of the compiled preference edits, on [prefs]. */
@Suppress("UNCHECKED_CAST")
private suspend fun edit(prefs: MutablePreferences, step: Any) {
    (step as suspend (MutablePreferences) -> Unit)(prefs)
}

/** The keys are declared without their value type; each is read and written with its own. */
@Suppress("UNCHECKED_CAST")
private fun <T> key(key: Preferences.Key<*>): Preferences.Key<T> = key as Preferences.Key<T>

private fun <T> Preferences.read(key: Preferences.Key<*>): T? = get(key<T>(key))
