package app.reaction

/**
 * No result yet: the reaction test has not been taken on this screen.
 */
data object NoResult : ReactionResult
