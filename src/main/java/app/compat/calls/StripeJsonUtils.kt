@file:JvmName("StripeJsonUtils")

package app.compat.calls

import org.json.JSONObject
import com.stripe.android.core.model.StripeJsonUtils as LibraryStripeJsonUtils

// Forwarders to com.stripe.android.core.model.StripeJsonUtils.

/** optString(jsonObject, fieldName) with the field name first, as the callers pass it. */
fun optString(fieldName: String, jsonObject: JSONObject): String? =
    LibraryStripeJsonUtils.optString(jsonObject, fieldName)

/** optCurrency(jsonObject, "currency"): the object's currency code, lower-cased, or null. */
fun optCurrency(jsonObject: JSONObject): String? =
    LibraryStripeJsonUtils.optCurrency(jsonObject, "currency")
