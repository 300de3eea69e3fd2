package tormevan.core.ui.base

import java.io.Serializable

/**
 * The state of a form's text field: what is typed and the error shown under it, null while the
 * input is acceptable. Serializable, so a screen can keep it in its saved state.
 */
data class TextField(
    val value: String = "",
    val error: String? = null,
) : Serializable {
    /** True while there is no error to show. */
    val isValid: Boolean
        get() = error == null
}
