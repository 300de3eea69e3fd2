package app.apierror

/**
 * What the API error dialog's buttons ask of its view model: close the dialog without an answer
 * ([ApiErrorRetry]) or close it and hand the error back to the screen that opened it
 * ([ApiErrorDismiss]).
 */
sealed interface ApiErrorAction
