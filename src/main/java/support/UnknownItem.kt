package support

import app.help.topic.Item

/**
 * The support topic that stands for any item type the app doesn't know: the topics' JSON adapter
 * answers it for an unknown "type", so an unknown topic is skipped instead of failing the list.
 */
object UnknownItem : Item
