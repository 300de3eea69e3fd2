/*
 * A suspend function object that fetches the current flow through the source's API on each call.
 */
package app.startup3

import tormevan.rider.data.app.CurrentFlowResponse

class CurrentFlowCoroutine(
    private val source: AppRemoteSource
) : suspend () -> CurrentFlowResponse {
    override suspend fun invoke(): CurrentFlowResponse = source.api.getCurrentFlow()
}
