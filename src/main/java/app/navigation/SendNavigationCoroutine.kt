/*
 * Sends navigationEvent into resultChannel, suspending until the channel accepts it.
 */
package app.navigation

private suspend fun NavigationController.sendNavigationCoroutine(navigationEvent: NavigationRequest) {
    resultChannel.send(navigationEvent)
}
