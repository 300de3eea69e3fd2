/*
 * Reports an app open through the AppStartupRemote's API. It sends the same device fields as
 * LoadAppCoroutine but no coordinates, and reads the version and device id from the context on
 * each call.
 */
package app.startup3

import android.os.Build
import tormevan.core.data.app.OpenAppImpl
import app.ui.payment.AndroidUtils

class OpenAppCoroutine(
    private val source: AppStartupRemote
) : suspend () -> OpenAppImpl {
    override suspend fun invoke(): OpenAppImpl {
        val context = source.context
        return source.api.openApp(
            AndroidUtils.appVersion(context),
            AndroidUtils.deviceId(context),
            "ANDROID",
            Build.VERSION.RELEASE
        )
    }
}
