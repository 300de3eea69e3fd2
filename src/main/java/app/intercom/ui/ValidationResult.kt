package app.intercom.ui

/**
 * State of a text field's input as its validation sees it.
 */
interface ValidationResult {

    /** Whether the error should be shown now; hasFocus tells whether the field has focus. */
    fun shouldShowError(hasFocus: Boolean): Boolean

    /** Whether the input is acceptable as it is. */
    fun isValidFormat(): Boolean

    /** The error of the input, null when there is none. */
    fun validate(): ParamArray?

    /** Whether the input has reached its greatest length, so no more characters are taken. */
    fun isAtMaxLength(): Boolean

    fun isBlank(): Boolean
}
