package api

import tormevan.core.data.ErrorResponse

/**
 * A 400 reply whose body parsed as an ErrorResponse; displayMessage, when set, is shown instead of
 * the response's own message.
 */
class ApiException @JvmOverloads constructor(
    @JvmField val errorResponse: ErrorResponse,
    @JvmField val displayMessage: String? = null
) : Exception(errorResponse.message)
