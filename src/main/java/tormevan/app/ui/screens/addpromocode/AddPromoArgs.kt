/*
 * Wraps one required controlFlow string, and Moshi generates its JSON adapter.
 */
package tormevan.app.ui.screens.addpromocode

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPromoArgs(
    val controlFlow: String,
)
