package values

/**
 * A small mutable holder that one screen's collaborators share: the DI creates one per object
 * with its first value (a number or a flag).
 */
class ValueHolder private constructor(initial: Any) {

    @JvmField
    var value: Any = initial

    constructor(value: Int) : this(value as Any)

    constructor(value: Boolean) : this(value as Any)
}
