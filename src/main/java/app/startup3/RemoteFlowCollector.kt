/*
 * Each call only delegates to onUnauthorized on the source's flowSyncer.
 */
package app.startup3

class RemoteFlowCollector(
    private val source: AppRemoteSource
) : suspend () -> Unit {

    override suspend fun invoke() {
        source.flowSyncer.onUnauthorized()
    }
}
