package testsupport

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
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
 * [mainThreadFailures]) rather than ending the process through Crashlytics' handler. A test JVM
 * keeps WorkManager's instance from an earlier test's application, where a new process has none:
 * it is let go before the providers run, and the startup provider's WorkManagerInitializer sets it
 * up for this one (androidx.startup, which also outlives a test, runs an initializer once: where an
 * earlier test's provider ran it, it is run again here).
 */
class HostedRiderApplication : RiderApplication() {
    override fun onCreate() {
        val mainThread = Thread.currentThread()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            println("Uncaught on ${thread.name}: $error")
            if (thread == mainThread) mainThreadFailures += error
        }
        FirebaseApp.initializeApp(this)
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "tormevan.app.androidx-startup")
        if (!WorkManagerImpl.isInitialized() && AppInitializer.getInstance(this).isEagerlyInitialized(WorkManagerInitializer::class.java)) WorkManagerInitializer().create(this)
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "tormevan.app.FacebookInitProvider")
        org.robolectric.Shadows.shadowOf(this).grantPermissions(android.Manifest.permission.INTERNET)
        super.onCreate()
    }

    companion object {
        val mainThreadFailures = mutableListOf<Throwable>()
    }
}
