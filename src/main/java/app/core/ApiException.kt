package app.core

import tormevan.core.data.ErrorResponse

/**
 * An error answer of the server, parsed into [errorResponse]: its message is the dialog's title
 * and its title the text shown beneath it.
 */
class ApiException(@JvmField val errorResponse: ErrorResponse) : Exception(errorResponse.message) {

    /** The same parsed answer, under the name that the error handlers of the screens read. */
    val response: ErrorResponse
        get() = errorResponse

    /** The text that the error dialog shows beneath the title, if the server sent one. */
    val displayMessage: String?
        get() = errorResponse.title
}
