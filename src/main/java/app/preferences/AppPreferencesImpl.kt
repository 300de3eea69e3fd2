/*
 * Holds one read of the app's stored settings as plain values: the access token, permission
 * prompts declined for good, the app language, server time calibration, fleet and zone data,
 * deep-link targets and a support area for each flow.
 */
package app.preferences

/**
 * The repository's appPreferences flow yields a new copy for each emission of its DataStore data,
 * and equality covers every field.
 */
data class AppPreferencesImpl(
    val accessToken: String,
    val accessTokenLastUpdateTimestamp: Long,
    val neverAskAgainLocationPermission: Boolean,
    val neverAskAgainCameraPermission: Boolean,
    val appLanguageCode: String,
    val appLanguageName: String,
    val localizationLastUpdateTimestamp: String?,
    val utcTimeCalibrated: Long?,
    val utcTimeCalibratedElapsedMillisSinceBoot: Long?,
    val neverAskAgainPostNotificationPermission: Boolean,
    val userRatedUs: Boolean,
    val vehicleIdFromDeepLink: String,
    val userFleetId: Int,
    val sharingZoneUpdateTimestamp: Long,
    val sharingZoneLanguageCode: String,
    val sharingZoneFleetId: Int,
    val rentalFleetId: Int,
    val rentalZoneUpdateTimestamp: Long,
    val rentalZoneLanguageCode: String,
    val rentalZoneFleetId: Int,
    val loyaltyJoinIdForLevelFinishedDialog: Int?,
    val deepLinkScreen: String,
    val subscriptionsDefaultAreaId: Int,
    val supportAreaIdForSharing: Int?,
    val supportAreaIdForTaxi: Int?,
    val supportAreaIdForRental: Int?,
    val firstAppLaunch: Boolean
)
