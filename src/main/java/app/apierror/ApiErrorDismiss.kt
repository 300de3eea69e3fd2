package app.apierror

/**
 * The API error dialog's confirm button: the dialog closes and hands its error code back to the
 * screen that opened it (ApiErrorResult).
 */
object ApiErrorDismiss : ApiErrorAction
