package tormevan.app.ui.screens.taxiaddcomment

import com.squareup.moshi.JsonClass

/**
 * The comment screen's arguments: the text written so far and the longest comment allowed; both
 * are required.
 */
@JsonClass(generateAdapter = true)
data class TaxiAddCommentArgs(
    val comment: String,
    val maxLength: Int
)
