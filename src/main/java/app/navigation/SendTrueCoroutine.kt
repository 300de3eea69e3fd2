/*
 * Sends true into requestChannel, suspending until the channel accepts it.
 */
package app.navigation

private suspend fun NavigationController.sendTrueCoroutine() {
    requestChannel.send(true)
}
