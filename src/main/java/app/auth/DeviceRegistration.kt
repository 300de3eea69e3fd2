package app.auth

import android.os.Build

/**
 * Sends a fixed "ANDROID" platform and the running OS release; the osVersion argument goes out as
 * token.
 */
suspend fun AuthRepository.DeviceRegistration(
    deviceToken: String,
    deviceModel: String,
    locale: String,
    timeZone: String,
    appVersion: String,
    osVersion: String,
) = api.requestSmsCode(
    phonePrefix = deviceToken,
    phone = deviceModel,
    language = locale,
    flow = timeZone,
    deviceId = appVersion,
    deviceOs = "ANDROID",
    deviceOsVersion = Build.VERSION.RELEASE,
    token = osVersion,
)
