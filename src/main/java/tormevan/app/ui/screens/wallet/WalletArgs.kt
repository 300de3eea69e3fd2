/*
 * Holds a required controlFlow string and an afterSuccessPopUp flag that defaults to false when
 * absent.
 */
package tormevan.app.ui.screens.wallet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletArgs(
    val controlFlow: String,
    val afterSuccessPopUp: Boolean = false
)
