package app.apierror

/**
 * The API error dialog's dismiss and secondary button: the dialog closes and the screen that
 * opened it gets no result.
 */
object ApiErrorRetry : ApiErrorAction
