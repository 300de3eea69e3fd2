package support

import app.help.topic.Item

/**
 * Stands for a support screen item whose "type" the app doesn't know, so that one such item
 * doesn't fail the whole support screen's answer.
 */
object UnknownItem : Item
