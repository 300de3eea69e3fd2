/*
 * Reports an app load through the source's API. It sends the app version, the device id, the fixed
 * OS name "ANDROID" and the OS release.
 */
package app.startup3

import android.os.Build
import tormevan.rider.data.app.LoadApp
import app.ui.payment.AndroidUtils

/**
 * The coordinates are fixed per instance, so every invoke sends the same values.
 */
class LoadAppCoroutine(
    private val source: AppRemoteSource,
    private val longitude: Double,
    private val latitude: Double
) : suspend () -> LoadApp {

    override suspend fun invoke(): LoadApp {
        val context = source.context
        return source.api.loadApp(
            AndroidUtils.appVersion(context),
            AndroidUtils.deviceId(context),
            "ANDROID",
            Build.VERSION.RELEASE,
            longitude,
            latitude
        )
    }
}
