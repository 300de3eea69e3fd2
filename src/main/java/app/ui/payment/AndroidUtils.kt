package app.ui.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.provider.Settings
import android.util.TypedValue

/**
 * Small helpers over the Android context: screen units, the app's version and the device id.
 */
object AndroidUtils {

    /** [dp] density-independent pixels in screen pixels. */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The same conversion as [dpToPx]. */
    @JvmStatic
    fun toPixels(dp: Float, context: Context): Float = dpToPx(dp, context)

    /** The app's version name, or an empty string when the package manager does not know it. */
    @JvmStatic
    fun appVersion(context: Context): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }

    @JvmStatic
    fun getAppVersion(context: Context): String = appVersion(context)

    /** The device's Android id, which identifies this install to the server. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun deviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getDeviceId(context: Context): String = deviceId(context)

    /** The activity that [context] belongs to, or null when it belongs to none. */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
