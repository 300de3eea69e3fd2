package app.help.topic

/**
 * A help entry shown with an icon and title, and routed by its TopicType.
 */
interface Suggestion : Item {
    fun getCode(): String

    val icon: String

    val title: String

    val type: TopicType
}
