/*
 * Immutable value holding one controlFlow string, serialized by CorporateAccountsArgsJsonAdapter.
 */
package tormevan.app.ui.screens.corporateaccounts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CorporateAccountsArgs(
    val controlFlow: String
)
