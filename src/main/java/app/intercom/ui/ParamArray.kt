package app.intercom.ui

/**
 * An input error: the string resource of its message and the arguments that the message is
 * formatted with, if any.
 */
data class ParamArray(
    val errorMessage: Int,
    val formatArgs: Array<out Any?>? = null,
)
