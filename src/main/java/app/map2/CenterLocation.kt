/*
 * Wraps a single Android Location value in its own data class type.
 */
package app.map2

import android.location.Location

data class CenterLocation(val location: Location)
