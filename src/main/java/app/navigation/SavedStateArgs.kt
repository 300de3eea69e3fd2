package app.navigation

import androidx.lifecycle.SavedStateHandle
import com.squareup.moshi.Moshi
import java.net.URLDecoder

/**
 * Reads a screen's route argument: the URL-encoded JSON under [key], decoded into [T] with its
 * JSON adapter. A missing key throws, so a view model can't be built without its argument.
 */
inline fun <reified T> SavedStateHandle.getUi(key: String): T {
    val encoded = get<String>(key) ?: throw Throwable("$key not set")
    // The argument arrives percent-encoded, so it is decoded before the JSON is read.
    val json = URLDecoder.decode(encoded, "utf-8")
    return Moshi.Builder().build().adapter(T::class.java).fromJson(json) as T
}
