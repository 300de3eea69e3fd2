package tormevan.app.ui.screens.renlalor

import com.squareup.moshi.JsonClass

/**
 * Navigation arguments of the corporate account screen: the service that opened it (accountId,
 * passed on to the payment method screen), and the id of the corporate account that is edited, or
 * null for a new one.
 */
@JsonClass(generateAdapter = true)
data class RenlaLorArgs(
    val accountId: String,
    val selectedId: Int? = null,
)
