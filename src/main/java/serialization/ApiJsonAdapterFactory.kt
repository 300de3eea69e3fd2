package serialization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The adapter factory that screen arguments are written with before they go into a route: Moshi's
 * Kotlin adapters, which read each class by its constructor and properties, as the screens that
 * receive the arguments read them back (a class with a generated adapter keeps using it).
 */
object ApiJsonAdapterFactory : JsonAdapter.Factory by KotlinJsonAdapterFactory()
