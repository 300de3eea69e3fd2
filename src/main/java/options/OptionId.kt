package options

/**
 * Identifies an option of an option group. Options identified as [COMPACT] show their label on a
 * single line.
 */
data class OptionId(val value: String) {
    companion object {
        @JvmField
        val COMPACT = OptionId("compact")
    }
}
