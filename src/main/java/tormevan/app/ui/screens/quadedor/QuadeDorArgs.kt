/*
 * Holds one clearImageFolder flag that Moshi reads and writes as JSON.
 */
package tormevan.app.ui.screens.quadedor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuadeDorArgs(
    val clearImageFolder: Boolean
)
