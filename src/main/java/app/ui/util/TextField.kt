/*
 * Holds serializable field text and an optional error; hasError is true for any non-null error.
 */
package app.ui.util

import java.io.Serializable

data class TextField constructor(
    val text: String = "",
    val error: String? = null,
) : Serializable {
    val hasError
        get() = error != null
}
