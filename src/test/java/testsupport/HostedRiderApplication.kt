package testsupport

import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import tormevan.app.RiderApplication

/**
 * RiderApplication as a device starts it. There the manifest's providers run before the
 * application's onCreate: firebase-common's FirebaseInitProvider sets up the default FirebaseApp
 * that Crashlytics is asked for, and androidx.startup's provider starts the process lifecycle
 * that the application's process observer joins, and facebook-core's starts Facebook's SDK (the
 * invite screen's share); under Robolectric they don't run first, so this takes those steps, and
 * grants the network permission as a device does at install. Robolectric also binds services
 * without a binder, so Firebase Sessions' lifecycle client fails on its background thread, where
 * a device's service answers: uncaught failures are printed and kept (the main thread's in
 * [mainThreadFailures]) rather than ending the process through Crashlytics' handler.
 */
class HostedRiderApplication : RiderApplication() {
    override fun onCreate() {
        val mainThread = Thread.currentThread()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            println("Uncaught on ${thread.name}: $error")
            if (thread == mainThread) mainThreadFailures += error
        }
        FirebaseApp.initializeApp(this)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "tormevan.app.androidx-startup")
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "tormevan.app.FacebookInitProvider")
        org.robolectric.Shadows.shadowOf(this).grantPermissions(android.Manifest.permission.INTERNET)
        super.onCreate()
    }

    companion object {
        val mainThreadFailures = mutableListOf<Throwable>()
    }
}
