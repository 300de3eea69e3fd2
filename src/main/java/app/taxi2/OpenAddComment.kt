package app.taxi2

/**
 * Holds a comment text together with the longest length allowed for it.
 */
data class OpenAddComment(val comment: String, val maxLength: Int)
