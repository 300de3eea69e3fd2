package app.navigation

import androidx.lifecycle.SavedStateHandle
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import serialization.ApiJsonAdapterFactory

/**
 * A screen's arguments: the URL-decoded JSON under [key], as the route carries them; a missing
 * key throws.
 */
inline fun <reified T> SavedStateHandle.getUi(key: String): T =
    Moshi.Builder().add(ApiJsonAdapterFactory).build()
        .adapter(T::class.java)
        .fromJson(URLDecoder.decode(get<String>(key) ?: throw Throwable("$key not set"), "utf-8"))!!
