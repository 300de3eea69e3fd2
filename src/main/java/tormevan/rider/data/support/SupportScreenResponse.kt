/*
 * Holds help items, areas read from "subaccounts" and the selected area id. Each property has a
 * default, so any of the three keys may be absent.
 */
package tormevan.rider.data.support

import app.help.topic.Item
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.rider.data.subscription.Area

@JsonClass(generateAdapter = true)
data class SupportScreenResponse(
    @Json(name = "items")
    val items: List<Item> = listOf(),
    @Json(name = "subaccounts")
    val areas: List<Area> = listOf(),
    @Json(name = "selected_subaccount_id")
    val selectedAreaId: Int? = null
)
