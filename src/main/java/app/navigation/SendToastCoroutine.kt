/*
 * Queues toastData on channel, suspending until the channel accepts it.
 */
package app.navigation

private suspend fun NavigationDispatcher.sendToastCoroutine(
    toastData: ToastData
) {
    channel.send(toastData)
}
