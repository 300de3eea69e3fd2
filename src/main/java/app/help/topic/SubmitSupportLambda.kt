/*
 * Builds the support body at each call and submits it through the topic state, returning its
 * SupportScreenResponse.
 */
package app.help.topic

import tormevan.rider.data.support.SupportScreenBody
import tormevan.rider.data.support.SupportScreenResponse

class SubmitSupportLambda (
    private val repository: TopicState,
    private val bodyProvider: suspend () -> SupportScreenBody
) {
    suspend operator fun invoke(): SupportScreenResponse = repository.state.submitSupport(bodyProvider.invoke())
}
