package app.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** True when the app holds [permission]. */
fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/** [dp] density-independent pixels in pixels on this context's display. */
fun toPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
