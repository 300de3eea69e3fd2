/*
 * Forwards an unauthorized signal to the topic state's UI messages when invoked.
 */
package app.help.topic

class LoadSupportLambda (private val repository: TopicState) {
    suspend operator fun invoke() {
        repository.uiMessages.onUnauthorized()
    }
}
