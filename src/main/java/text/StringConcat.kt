package text

/**
 * Joins texts in the order given, as a string template does (a null part is written "null").
 */
object StringConcat {
    /** The two texts one after the other. */
    @JvmStatic
    fun concat(first: String?, second: String?): String =
        StringBuilder().append(first).append(second).toString()

    /** The three texts one after the other. */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String =
        StringBuilder().append(first).append(second).append(third).toString()
}
