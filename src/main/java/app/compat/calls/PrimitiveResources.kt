@file:JvmName("PrimitiveResources")

package app.compat.calls

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.dimensionResource as libraryDimensionResource

// Forwarders to androidx.compose.ui.res.PrimitiveResources_androidKt.

/** dimensionResource(id) on the caller's composer, in dp as Float; the callers pass the composer first. */
fun dimensionResource(composer: Composer, id: Int): Float = composing(composer) { libraryDimensionResource(id).value }
