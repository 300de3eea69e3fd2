/*
 * Gathers the app version, device id, OS release and stored app language, then sends them with the
 * phone token to the api's login call. Nothing is caught, so a failing request surfaces to the
 * invoker.
 */
package app.auth

import android.os.Build
import app.ui.payment.AndroidUtils
import kotlinx.coroutines.flow.first
import tormevan.rider.data.user.LoginResponseSuccess

class LoginLambda(
    private val repository: AuthRepository,
    private val phoneTokenInput: String
) : suspend () -> LoginResponseSuccess {
    override suspend fun invoke(): LoginResponseSuccess {

        val appVersion = AndroidUtils.getAppVersion(repository.context)
        val deviceId = AndroidUtils.getDeviceId(repository.context)
        val deviceOs = "ANDROID"
        val deviceOsVersion = Build.VERSION.RELEASE
        // first() suspends until the preferences flow emits and then stops collecting; a flow that
        // completes empty throws NoSuchElementException.
        val language = (repository.authService.appPreferences.first()).appLanguageCode

        return repository.api.login(
            phoneTokenInput,
            appVersion,
            deviceId,
            deviceOs,
            deviceOsVersion,
            language
        )
    }
}
