/*
 * Holds one link query parameter: its name, value, timestamp, validity window and a deep-link
 * flag. Every field is mutable.
 */
package branch.link

import java.util.Date

data class UrlQueryParameter(
    var name: String? = null,
    var value: String? = null,
    var timestamp: Date? = null,
    var validityWindow: Long = 0
) {
    /**
     * Because this is declared in the body, copy() resets it to false and destructuring leaves it
     * out; the equals, hashCode and toString below include it by hand.
     */
    var isDeepLink: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlQueryParameter) return false
        return name == other.name &&
            value == other.value &&
            timestamp == other.timestamp &&
            isDeepLink == other.isDeepLink &&
            validityWindow == other.validityWindow
    }

    /**
     * Every field is a var, so an instance changed after it is put in a hash set or used as a map
     * key hashes differently and can no longer be found there.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = result * 31 + (value?.hashCode() ?: 0)
        result = result * 31 + (timestamp?.hashCode() ?: 0)
        result = result * 31 + (if (isDeepLink) 1 else 0)
        return result * 31 + validityWindow.hashCode()
    }

    override fun toString(): String =
        "BranchUrlQueryParameter(name=$name, value=$value, timestamp=$timestamp, isDeepLink=$isDeepLink, validityWindow=$validityWindow)"
}
