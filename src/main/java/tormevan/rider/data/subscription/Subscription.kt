/*
 * Holds one subscription offer read from JSON, with each property bound to the key named in its
 * @Json annotation. Properties that have defaults may be absent from the input.
 */
package tormevan.rider.data.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent amount becomes -1 and an absent resets_daily becomes true.
 */
@JsonClass(generateAdapter = true)
data class Subscription(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "valid_days")
    val validDays: Int,
    @Json(name = "price")
    val price: String,
    @Json(name = "daily_usage")
    val dailyUsage: List<DailyUsage> = listOf(),
    @Json(name = "daily_formatted")
    val dailyFormatted: String,
    @Json(name = "vehicle_types")
    val vehicleTypes: List<String> = listOf(),
    @Json(name = "auto_renewal_info")
    val autoRenewalInfo: String?,
    @Json(name = "amount")
    val amount: Long = -1,
    @Json(name = "resets_daily")
    val daily: Boolean = true,
)
