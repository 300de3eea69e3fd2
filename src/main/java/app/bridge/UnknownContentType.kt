/*
 * Fallback ContentType for strings not found among the known types; two instances are equal
 * exactly when their value strings match.
 */
package app.bridge

class UnknownContentType(
    override val value: String
) : ContentType {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is UnknownContentType -> false
        value != other.value -> false
        else -> true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String = "Unknown(value=$value)"
}
