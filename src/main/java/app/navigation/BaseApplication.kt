/*
 * Runs the app's startup steps in order (logging tag, crash reporting, a Crashlytics log line,
 * then AppSetup) and serves as Coil's singleton image loader factory, which decodes SVGs and
 * fetches network images.
 */
package app.navigation

import android.app.Application
import android.content.Context
import crash.CrashReportingInit
import logging.LocaleProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.startup.AppSetup
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.crossfade
import okhttp3.OkHttpClient

abstract class BaseApplication : Application(), SingletonImageLoader.Factory {
    /**
     * Must be assigned before the first network image load: the fetcher reads it lazily through
     * callFactory, so an unset value throws only at fetch time.
     */
    lateinit var okHttpClient: OkHttpClient

    override fun onCreate() {
        super.onCreate()
        LocaleProvider.instance.tag("Application")
        // Crash reporting is set up before the Crashlytics log line below.
        CrashReportingInit.initialize()
        FirebaseCrashlytics.getInstance().log("Application | onCreate")
        AppSetup.initialize(this)
    }

    override fun newImageLoader(context: Context): ImageLoader =
        ImageLoader.Builder(context)
            .crossfade(true)
            .components {
                add(
                    coil3.svg.SvgDecoder.Factory(),
                )
                // Network images are loaded through the application's shared OkHttp client.
                add(
                    OkHttpNetworkFetcherFactory(callFactory = { okHttpClient }),
                )
            }
            .build()
}
