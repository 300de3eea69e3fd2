/*
 * Support-screen arguments, where only controlFlow is required and the other two default to null.
 */
package tormevan.rider.feature.support

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportArgs(
    val controlFlow: String,
    val vehicleName: String? = null,
    val subAccountId: Int? = null,
)
