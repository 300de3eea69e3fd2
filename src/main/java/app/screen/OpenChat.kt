/*
 * Navigation event that opens a chat with the given user.
 */
package app.screen

import tormevan.rider.data.user.User

data class OpenChat(val user: User): UiAction
