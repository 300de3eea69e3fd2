/*
 * Immutable value holding one renlaLorId; Moshi serializes it through
 * DeleteRenlaLorArgsJsonAdapter.
 */
package tormevan.app.ui.screens.corporateaccountdelete

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteRenlaLorArgs(
    val renlaLorId: Int,
)
