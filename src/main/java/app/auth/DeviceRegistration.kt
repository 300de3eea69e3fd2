package app.auth

import android.os.Build

/**
 * Sends a fixed "ANDROID" platform and the running OS release; the osVersion argument goes out as
 * hardwareToken.
 */
suspend fun AuthRepository.DeviceRegistration(
    deviceToken: String,
    deviceModel: String,
    locale: String,
    timeZone: String,
    appVersion: String,
    osVersion: String,
) = api.registerDevice(
    deviceToken = deviceToken,
    deviceModel = deviceModel,
    locale = locale,
    timeZone = timeZone,
    appVersion = appVersion,
    platform = "ANDROID",
    osMv = Build.VERSION.RELEASE,
    hardwareToken = osVersion,
)
