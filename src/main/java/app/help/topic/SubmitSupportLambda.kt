package app.help.topic

import app.screen.SupportBodyBuilder
import tormevan.rider.data.support.SupportScreenResponse

class SubmitSupportLambda (
    private val repository: TopicState,
    private val bodyProvider: SupportBodyBuilder
) {
    /**
     * A fresh body is built on each call, so it reflects the current state when the call is made.
     */
    suspend operator fun invoke(): SupportScreenResponse = repository.state.submitSupport(bodyProvider.invoke())
}
