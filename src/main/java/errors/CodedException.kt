package errors

/** A failure that carries the code that is reported for it. */
open class CodedException(val code: String, message: String? = null) : Exception(message)
