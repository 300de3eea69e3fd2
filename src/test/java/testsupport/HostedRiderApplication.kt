package testsupport

import com.google.firebase.FirebaseApp
import tormevan.app.RiderApplication

/**
 * RiderApplication as a device starts it. There firebase-common's FirebaseInitProvider, which the
 * manifest declares, sets up the default FirebaseApp before the application's onCreate asks
 * Crashlytics for it; Robolectric installs the manifest's providers only after onCreate, so this
 * takes that one step first. Robolectric also binds services without a binder, so Firebase
 * Sessions' lifecycle client fails on its background thread, where a device's service answers:
 * uncaught failures are printed and kept (the main thread's in [mainThreadFailures]) rather than
 * ending the process through Crashlytics' handler.
 */
class HostedRiderApplication : RiderApplication() {
    override fun onCreate() {
        val mainThread = Thread.currentThread()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            println("Uncaught on ${thread.name}: $error")
            if (thread == mainThread) mainThreadFailures += error
        }
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    companion object {
        val mainThreadFailures = mutableListOf<Throwable>()
    }
}
