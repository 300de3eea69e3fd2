package app.analytics

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * Lets Kotlin callers name the context argument of [Analytics.initialize].
 */
fun Analytics.initialize(lifecycle: LifecycleCoroutineScope, appContext: Context) =
    initialize(lifecycle, appContext)
