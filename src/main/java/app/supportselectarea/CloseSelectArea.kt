package app.supportselectarea

/**
 * The support area sheet's request to close itself (supportSelectAreaRoute); the navigation graph
 * pops the sheet when it receives it.
 */
object CloseSelectArea
