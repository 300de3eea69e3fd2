package app.webview2

/**
 * How far a web view has got with its current page.
 */
sealed class LoadingState {
    /** Nothing has started loading yet. */
    object Initializing : LoadingState()

    /** A page is loading; [progress] runs from 0 to 1. */
    data class Loading(val progress: Float) : LoadingState()

    /** The page has finished loading. */
    object Finished : LoadingState()
}
