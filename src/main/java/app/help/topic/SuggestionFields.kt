package app.help.topic

/**
 * The fields of a help entry that its data classes declare as properties: the title and icon that
 * it is shown with and the TopicType that routes it.
 */
interface SuggestionFields : Item {
    val title: String
    val icon: String
    val type: TopicType
}
