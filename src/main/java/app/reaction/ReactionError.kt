package app.reaction

/**
 * The reaction time could not be sent; the screen stops waiting for a result.
 */
data object ReactionError : ReactionResult
