package reflection

/**
 * One argument of a reflective static call: the [type] of the declared parameter, which the
 * method lookup matches exactly, and the [value] passed for it.
 */
class Arg(
    @JvmField val type: Class<*>,
    @JvmField val value: Any?,
)
