package taxi.comment

/**
 * What the add-comment screen asks of its navigation: save the typed comment, or leave once it
 * has been saved.
 */
sealed interface CommentAction
