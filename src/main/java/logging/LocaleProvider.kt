package logging

/**
 * Holds the tag that the next log line of the calling thread is written under.
 */
class LocaleProvider private constructor() {
    private val explicitTag = ThreadLocal<String?>()

    fun tag(tag: String): LocaleProvider {
        explicitTag.set(tag)
        return this
    }

    /**
     * Returns the tag set last on this thread and clears it, so it applies to one line only.
     */
    fun takeTag(): String? {
        val tag = explicitTag.get()
        explicitTag.remove()
        return tag
    }

    companion object {
        @JvmField
        val instance = LocaleProvider()
    }
}
