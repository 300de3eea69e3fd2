/*
 * A CommentAction carrying the comment text to save.
 */
package taxi.comment

data class SaveComment(
    val comment: String
) : CommentAction {
    override fun toString(): String = "Save(comment=$comment)"
}
