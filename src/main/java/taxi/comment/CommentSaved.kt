package taxi.comment

/**
 * The comment is saved; the screen is only popped.
 */
data object CommentSaved : CommentAction
