/*
 * Sets up process-wide services at startup. It registers the navigation observer on the process
 * lifecycle, starts Intercom and Zendesk Chat only when their flags allow, and ties their
 * collectors to the process lifecycle. It then sets up Branch and OneSignal push (a device tag
 * plus display and click handlers), starts analytics and forces light mode. It also supplies the
 * default Camera2 configuration for CameraX.
 */
package tormevan.app

import app.device.deviceId as appDeviceId
import app.analytics.*
import androidx.camera.core.CameraXConfig
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.auth.AuthRepository
import com.onesignal.OneSignal
import app.di3.InjectingApplication
import app.di3.NotificationClickHandler
import io.branch.referral.Branch
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatDelegate
import app.navigation.NavigationLifecycleObserver
import app.preferences.AppPreferencesRepository
import app.sensor.NotificationWillDisplayHandler
import app.startup3.LocalizationRepository
import app.support.ChatNotifier
import app.support.ChatUiConfig
import app.support.LifecycleChatCollector
import app.support.LifecycleFlowCollector
import app.support.SupportState
import androidx.camera.camera2.Camera2Config
import zendesk.chat.Chat
import zendesk.chat.ObservationScope

open class RiderApplication: InjectingApplication(), CameraXConfig.Provider {

    @Inject
    lateinit var appLifecycleObserver: NavigationLifecycleObserver

    @Inject
    lateinit var startupAnalytics: Analytics

    @Inject
    lateinit var localizationRepository: LocalizationRepository

    @Inject
    lateinit var appPreferencesRepository: AppPreferencesRepository

    @Inject
    lateinit var sessionHolder: AuthRepository

    override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()

    override fun onCreate() {
        // This must come first, because each lateinit @Inject field is read right after it and
        // reading an unset one throws UninitializedPropertyAccessException.
        super.onCreate()

        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        // The process lifecycle is not destroyed while the app runs, so coroutines launched here
        // outlive every screen.
        val scope = ProcessLifecycleOwner.get().lifecycleScope

        val intercomPreferences = appPreferencesRepository.appPreferences
        val intercomConfig = sessionHolder.userFlowReader
        // The flows above are read in any case, but the collector only starts when Intercom is
        // enabled.
        if (SupportState.intercomEnabled) {
            Intercom.initialize(this,"", "")
            scope.launch {
            LifecycleFlowCollector(
                userFlow = intercomPreferences,
                sharedFlow = intercomConfig,
                lifecycleOwner = ProcessLifecycleOwner.get()
            ).run()
            }
        }

        val chatPreferences = appPreferencesRepository.appPreferences
        val chatConfig = sessionHolder.userFlowReader
        val localization = localizationRepository.observe()
        if (ChatUiConfig.available) {
            Chat.INSTANCE.init(this, "")
            // Chat state changes go to ChatNotifier, which also gets the localization flow
            // observed above.
            Chat.INSTANCE.providers().chatProvider()
                .observeChatState(ObservationScope(), ChatNotifier(applicationContext, localization))
            scope.launch {
                LifecycleChatCollector(
                    userFlow = chatPreferences,
                    sharedFlow = chatConfig,
                    lifecycleOwner = ProcessLifecycleOwner.get()
                ).run()
            }
        }

        Branch.getAutoInstance(this)

        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")
        OneSignal.Location.isShared = true
        // Tags the OneSignal user with this device's id so pushes can be matched to it.
        OneSignal.User.addTag("device_id", appDeviceId)

        OneSignal.Notifications.addForegroundLifecycleListener(NotificationWillDisplayHandler())

        // The click handler gets the process scope, so work it launches is not tied to any
        // activity.
        OneSignal.Notifications.addClickListener(NotificationClickHandler(scope, this))


        startupAnalytics.initialize(scope, appContext = applicationContext)

        // This is an app-wide default set last, and it overrides the system dark setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

}
