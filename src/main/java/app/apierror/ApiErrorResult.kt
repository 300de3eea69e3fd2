/*
 * Serializable navigation result holding the error code of a closed API error dialog.
 */
package app.apierror

import java.io.Serializable

data class ApiErrorResult(val code: String) : Serializable
