package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.app.ui.screens.selection.SelectionArgs

/**
 * A kind of payment method that the user can add: its id, kind, name and the provider that adds it,
 * the amount that adding it costs (0: free) and the saved method that it is added from (null: a new
 * one), and the choice that adding it asks for first (iDEAL's banks; null: none).
 */
@JsonClass(generateAdapter = true)
data class AddPaymentMethod(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String,
    @Json(name = "provider") val provider: String? = null,
    @Json(name = "amount") @JvmField val amount: Long = 0,
    @Json(name = "method_id") @JvmField val methodId: String? = null,
    @Json(name = "selection_dialog") val selectionDialog: SelectionArgs? = null,
)
