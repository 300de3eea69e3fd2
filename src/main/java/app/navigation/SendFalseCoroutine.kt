/*
 * Sends false into requestChannel, suspending until the channel accepts it.
 */
package app.navigation

private suspend fun NavigationController.sendFalseCoroutine() {
    requestChannel.send(false)
}
